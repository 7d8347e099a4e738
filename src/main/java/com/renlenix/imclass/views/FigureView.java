/*
 * Lays a placeholder image with its background, plus a mute icon, over a video view that callers
 * insert. The mute icon starts hidden. The placeholder and its background are always shown or
 * hidden together. addVideoView puts the video at child index 0 so it draws beneath the inflated
 * children. getVideoView returns whatever child is at index 0, which is an inflated child until a
 * video is added.
 */
package com.renlenix.imclass.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renlenix.imclass.R;

public class FigureView extends FrameLayout {
    private ImageView defaultFigure, mute;
    private View bg;

    public FigureView(@NonNull Context context) {
        this(context, null);
    }

    public FigureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FigureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_figure_layout, this);
        defaultFigure = v.findViewById(R.id.img_default_figure);
        mute = v.findViewById(R.id.img_mute);
        bg = v.findViewById(R.id.v_bg);

        mute.setVisibility(GONE);
    }

    public void showMute(boolean isShow){
        mute.setVisibility(isShow?VISIBLE:GONE);
    }

    public void showDefaultFigure(boolean isShow){
        defaultFigure.setVisibility(isShow?VISIBLE:GONE);
        bg.setVisibility(isShow?VISIBLE:GONE);
    }

    public void addVideoView(View videoView){
        // A second call puts the newer view at index 0, ahead of the earlier one.
        addView(videoView,0);
    }

    public View getVideoView(){
        return getChildAt(0);
    }
}
