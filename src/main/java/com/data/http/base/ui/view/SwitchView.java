/*
 * A drawn on/off switch: a rounded track, red when on and grey when off, with a white knob at the
 * right or left end. The state lives in mOpened, which starts from the android:checked attribute
 * and afterwards changes through setOpened, which redraws. With a listener set, a click only
 * reports the requested direction and leaves the state for the listener to set; without one, the
 * click flips the state itself.
 */
package com.data.http.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap asks the listener to change the state; the listener calls setOpened.
 */
public class SwitchView extends View {

    private static final int COLOR_ON = 0xFFD95043;

    private static final int COLOR_OFF = 0xFFCCCCCC;

    private static final int DEFAULT_WIDTH_DP = 48;

    private static final int DEFAULT_HEIGHT_DP = 28;

    private static final int KNOB_MARGIN_DP = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mTrack = new RectF();

    private boolean mOpened;

    private OnStateChangedListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable lets touch handling reach performClick.
        setClickable(true);
        // android:checked="true" in the layout starts the switch on.
        mOpened = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", false);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOpened(boolean opened) {
        mOpened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        if (mListener == null) {
            setOpened(!mOpened);
        } else if (mOpened) {
            mListener.toggleToOff(this);
        } else {
            mListener.toggleToOn(this);
        }
        // super.performClick runs after the state handling, so any OnClickListener still fires and
        // the accessibility click event is still sent.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize takes the 48x28dp default under UNSPECIFIED, the given size under EXACTLY,
        // and the smaller of the two under AT_MOST; at density 2 the default is 96x56px.
        int width = resolveSize(Math.round(DEFAULT_WIDTH_DP * density), widthMeasureSpec);
        int height = resolveSize(Math.round(DEFAULT_HEIGHT_DP * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when padding leaves no area.
        if (right <= left || bottom <= top) {
            return;
        }
        // The track's ends are semicircles of half the inner height; an inner height of 56px gives
        // a radius of 28.
        float radius = (bottom - top) / 2f;
        mTrack.set(left, top, right, bottom);
        mPaint.setColor(mOpened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);

        // The knob radius is the track radius less a 2dp margin, floored at 0; radius 28 at
        // density 2 gives 24.
        float knobRadius = Math.max(0, radius - KNOB_MARGIN_DP * getResources().getDisplayMetrics().density);
        // The knob's centre sits one radius in from the right end when on and from the left end
        // when off.
        float cx = mOpened ? right - radius : left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, knobRadius, mPaint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
