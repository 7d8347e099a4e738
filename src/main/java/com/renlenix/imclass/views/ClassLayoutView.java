/*
 * Arranges up to four caller-supplied views in four fixed slots spread over two rows, sizing the
 * slots from screen metrics read once at construction. showList is the single record of what is
 * shown: addNewView, removeView, setShowList and clearView each change it and then call
 * refreshLayout. refreshLayout rebuilds every slot from showList in order, then refreshView picks
 * a size by view count and setViewHW applies it. Lookups and removals match views by their String
 * tag.
 */
package com.renlenix.imclass.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.data.http.base.util.StringUtils;
import com.data.http.base.util.Toaster;
import com.renlenix.imclass.R;

import java.util.ArrayList;
import java.util.List;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

public class ClassLayoutView extends FrameLayout {
    private LinearLayout ll1, ll2;
    private RatioFrameLayout rfl1,rfl2,rfl3,rfl4;
    /**
     * Slot order is fixed here as rfl1 to rfl4; after refreshLayout, element i of showList always
     * sits in slot i.
     */
    private List<ViewGroup> list = new ArrayList<>();
    private List<View> showList = new ArrayList<>();
    /**
     * Display width, and display height minus dimension x84. Both stay 0 when no WindowManager is
     * returned, so every later slot size is 0.
     */
    private int viewHeight = 0, viewWidth = 0;
    private Context context;

    public ClassLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ClassLayoutView(@NonNull Context context) {
        this(context, null);
    }

    public ClassLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initView(final Context context) {
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.view_class_layout, this);
        ll1 = v.findViewById(R.id.ll1);
        ll2 = v.findViewById(R.id.ll2);

        rfl1 = v.findViewById(R.id.rfl1);
        rfl2 = v.findViewById(R.id.rfl2);
        rfl3 = v.findViewById(R.id.rfl3);
        rfl4 = v.findViewById(R.id.rfl4);

        list.add(rfl1);
        list.add(rfl2);
        list.add(rfl3);
        list.add(rfl4);

        // Metrics are read only here, so later changes in display size are not picked up.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            viewWidth = outMetrics.widthPixels;//获取视图宽度
            viewHeight = outMetrics.heightPixels - context.getResources().getDimensionPixelSize(R.dimen.x84);//获取视图高度
        }
    }

    public void removeView(String tag) {
        for (int i = 0; i < showList.size(); i++) {
            // The tag must be a String or the cast throws ClassCastException.
            String showTag = (String) showList.get(i).getTag();
            if (StringUtils.equals(showTag, tag)) {
                // Only the first match is removed; later views move up one slot on the refresh.
                showList.remove(i);
                refreshLayout();
                break;
            }
        }
    }

    public View getView(String tag) {
        for (int i = 0; i < showList.size(); i++) {
            String showTag = (String) showList.get(i).getTag();
            if (StringUtils.equals(showTag, tag)) {
                return showList.get(i);
            }
        }
        return null;
    }

    public void addNewView(View view) {
        // A fifth view is not stored; a toast is shown instead.
        if (showList.size() < 4) {
            showList.add(view);
            RatioFrameLayout layout = (RatioFrameLayout) list.get(showList.size() - 1);
            layout.addView(view);
            layout.setTag(view.getTag());
            refreshLayout();
        } else
            Toaster.showNative("最多只能容纳4个");
    }

    private void refreshLayout() {
        for (int i = 0; i < list.size(); i++) {
            // Every slot is emptied before re-adding, because Android refuses to add a view that
            // still has a parent.
            list.get(i).removeAllViews();
            list.get(i).setVisibility(GONE);
            ll1.setVisibility(GONE);
            ll2.setVisibility(GONE);
        }
        for (int i = 0; i < showList.size(); i++) {
            list.get(i).addView(showList.get(i));
            list.get(i).setVisibility(VISIBLE);
            // ll1 is shown whenever any view is; ll2 only once a third view exists.
            if (i < 2)
                ll1.setVisibility(VISIBLE);
            else {
                ll1.setVisibility(VISIBLE);
                ll2.setVisibility(VISIBLE);
            }
        }
        refreshView();
    }

    private void refreshView() {
        // Sizes keep a 4:3 ratio with integer division. For one view on a 1920x1000 area,
        // 1000/3=333 is less than 1920/4=480, so the slot is 1000 high and 1332 wide. For two
        // views, 333 is not less than 1920/8=240, so each slot is 960 wide and 720 high.
        switch (showList.size()) {
            case 0:
                break;
            case 1:
                if (viewHeight / 3 < viewWidth / 4)
                    setViewHW(viewHeight, viewHeight / 3 * 4, 0);
                else
                    setViewHW(viewWidth / 4 * 3, viewWidth, 0);
                break;
            case 2:
                if (viewHeight / 3 < viewWidth / 8)
                    setViewHW(viewHeight, viewHeight / 3 * 4, context.getResources().getDimensionPixelSize(R.dimen.x5));
                else
                    setViewHW(viewWidth / 8 * 3, viewWidth / 2, context.getResources().getDimensionPixelSize(R.dimen.x5));
                break;
            case 3:
            case 4:
                // Three or four views share two rows, so each gets half of the height left after
                // margin dimension x16.
                int mHeight = viewHeight - context.getResources().getDimensionPixelSize(R.dimen.x16);
                if (mHeight / 6 < viewWidth / 8)
                    setViewHW(mHeight / 2, mHeight / 6 * 4, context.getResources().getDimensionPixelSize(R.dimen.x4));
                else
                    setViewHW(viewWidth / 8 * 3, viewWidth / 2, context.getResources().getDimensionPixelSize(R.dimen.x4));
                break;
        }
    }

    private void setViewHW(int height, int width, int margin) {
        // Only filled slots are resized; empty ones keep their old params but stay hidden.
        for (int i = 0; i < showList.size(); i++) {
            RatioFrameLayout frameLayout = (RatioFrameLayout) list.get(i);
            frameLayout.setVisibility(VISIBLE);
            // The cast needs each slot's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
            lp.height = height;
            lp.width = width;
            lp.setMargins(margin, margin, margin, margin);
            frameLayout.setLayoutParams(lp);
        }
    }

    public List<View> getShowList() {
        // Returns a copy, so callers cannot change showList through it.
        List<View> list = new ArrayList<>();
        list.addAll(showList);
        return list;
    }

    public void setShowList(List<View> showList) {
        // The list is kept, not copied, so later removeView and clearView calls change the
        // caller's list too.
        this.showList = showList;
        refreshLayout();
    }

    public void clearView() {
        showList.clear();
        refreshLayout();
    }
}
