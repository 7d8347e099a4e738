/*
 * An EditText whose constructors create a RadiusViewDelegate after super, so a layout background
 * is already set and becomes the rounded fill; getDelegate changes stroke colours.
 */
package com.data.http.base.ui.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class RadiusEditText extends EditText {

    private final RadiusViewDelegate mDelegate;

    public RadiusEditText(Context context) {
        this(context, null);
    }

    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new RadiusViewDelegate(this);
    }

    public RadiusViewDelegate getDelegate() {
        return mDelegate;
    }
}
