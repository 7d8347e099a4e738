/*
 * Replaces a view's background with a rectangle that has 5dp rounded corners and a 1dp stroke,
 * filled with the colour of the view's original ColorDrawable background, or transparent
 * otherwise. The background is rebuilt as a new StateListDrawable in the constructor and on each
 * setter call, so new stroke colours show at once.
 */
package com.data.http.base.ui.radius;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Gives a view a rounded background: a StateListDrawable of GradientDrawables whose stroke is
 * strokeEnabledColor in the enabled state and strokeColor otherwise.
 */
public class RadiusViewDelegate {

    private static final int RADIUS_DP = 5;

    private static final int STROKE_WIDTH_DP = 1;

    private static final int DEFAULT_STROKE_COLOR = 0xFFDDDDDD;

    private final View mView;

    private final float mRadius;

    private final int mStrokeWidth;

    private final int mBackgroundColor;

    private int mStrokeColor = DEFAULT_STROKE_COLOR;

    private int mStrokeEnabledColor = DEFAULT_STROKE_COLOR;

    public RadiusViewDelegate(View view) {
        mView = view;
        float density = view.getResources().getDisplayMetrics().density;
        // Corner radius in pixels; for example, density 2.0 gives 10px.
        mRadius = RADIUS_DP * density;
        // Kept to at least 1 pixel; density 3.0 gives round(3.0) = 3px.
        mStrokeWidth = Math.max(1, Math.round(STROKE_WIDTH_DP * density));
        // A plain colour background from the layout is kept as the fill.
        Drawable background = view.getBackground();
        // The fill colour is read only once, here; a background set on the view later is
        // overwritten by applyBackground, and a non-colour background such as an image is not
        // kept.
        mBackgroundColor = background instanceof ColorDrawable
                ? ((ColorDrawable) background).getColor() : Color.TRANSPARENT;
        applyBackground();
    }

    public RadiusViewDelegate setStrokeColor(int color) {
        mStrokeColor = color;
        applyBackground();
        return this;
    }

    public RadiusViewDelegate setStrokeEnabledColor(int color) {
        mStrokeEnabledColor = color;
        applyBackground();
        return this;
    }

    private void applyBackground() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_enabled}, createDrawable(mStrokeEnabledColor));
        // The empty state set matches every state, and StateListDrawable uses the first entry that
        // matches, so this entry must come after the enabled one or it would hide it.
        drawable.addState(new int[]{}, createDrawable(mStrokeColor));
        mView.setBackground(drawable);
    }

    private GradientDrawable createDrawable(int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(mRadius);
        drawable.setColor(mBackgroundColor);
        drawable.setStroke(mStrokeWidth, strokeColor);
        return drawable;
    }
}
