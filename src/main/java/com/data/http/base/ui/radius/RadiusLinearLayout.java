/*
 * A LinearLayout whose constructors create a RadiusViewDelegate after super, so a layout
 * background is already set and becomes the rounded fill; getDelegate changes stroke colours.
 */
package com.data.http.base.ui.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadiusLinearLayout extends LinearLayout {

    private final RadiusViewDelegate mDelegate;

    public RadiusLinearLayout(Context context) {
        this(context, null);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new RadiusViewDelegate(this);
    }

    public RadiusViewDelegate getDelegate() {
        return mDelegate;
    }
}
