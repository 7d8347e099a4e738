/*
 * Splits the screen between a web content area and a strip of up to four slots, sizing both from
 * display metrics read once at construction. Callers place web content in the container from
 * getWebView. They manage slot views through addNewView, removeView, setShowList and clearView.
 * Each of these updates showList and calls refreshLayout, which puts the views into fl1 to fl4 in
 * order. Slots are only shown or hidden here; their sizes come from the inflated layout.
 */
package com.renlenix.imclass.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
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

public class WebClassView extends FrameLayout {
    private LinearLayout figureLayout;
    private FrameLayout webLayout, fl1, fl2, fl3, fl4;
    /**
     * Slot order is fixed as fl1 to fl4; element i of showList goes into slot i on every refresh.
     */
    private List<ViewGroup> list = new ArrayList<>();
    private List<View> showList = new ArrayList<>();
    private int viewHeight = 0, viewWidth = 0;
    private Context context;

    public WebClassView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WebClassView(@NonNull Context context) {
        this(context, null);
    }

    public WebClassView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initView(final Context context) {
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.view_whiteboard_layout, this);
        webLayout = v.findViewById(R.id.fl_web);
        figureLayout = v.findViewById(R.id.ll_figure_layout);
        fl1 = v.findViewById(R.id.fl1);
        fl2 = v.findViewById(R.id.fl2);
        fl3 = v.findViewById(R.id.fl3);
        fl4 = v.findViewById(R.id.fl4);
        list.add(fl1);
        list.add(fl2);
        list.add(fl3);
        list.add(fl4);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            viewWidth = outMetrics.widthPixels;//获取视图宽度
            // Display height less dimension x84 is the usable height; both values stay 0 without a
            // WindowManager, and then setViewSize is not run.
            viewHeight = outMetrics.heightPixels - context.getResources().getDimensionPixelSize(R.dimen.x84);//获取视图高度
            Log.d("WebClassView", viewWidth + "===" + viewHeight);
            setViewSize();
        }
    }

    public ViewGroup getWebView(){
        return webLayout;
    }

    private void setViewSize() {
        // Only screens wider than 4:3 are resized; otherwise the inflated params stay as they are.
        // On a 1920x1000 area, 480 > 333, so the web area becomes 1000 high and 1332 wide, leaving
        // 588 pixels for the strip.
        if ((viewWidth / 4) > (viewHeight / 3)) {//宽大
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) webLayout.getLayoutParams();
            lp.height = viewHeight;
            lp.width = viewHeight / 3 * 4;
            webLayout.setLayoutParams(lp);


            int fheight = viewHeight - context.getResources().getDimensionPixelSize(R.dimen.x45);
            int fwidth = viewWidth - (viewHeight / 3 * 4);
            LinearLayout.LayoutParams flp = (LinearLayout.LayoutParams) figureLayout.getLayoutParams();
            // With fheight 960, 960/4/3=80 is less than 588/4=147, so the strip takes the full
            // height and is 320 wide. Otherwise the strip takes all of fwidth at 4:3.
            if (((fheight / 4) / 3) < (fwidth / 4)) {
                flp.height = viewHeight;
                flp.width = fheight / 3;
            } else {
                flp.height = fwidth / 4 * 3;
                flp.width = fwidth;
            }
            figureLayout.setLayoutParams(flp);
            // In the wide case the slots stack top to bottom beside the web area.
            figureLayout.setOrientation(LinearLayout.VERTICAL);
        }
    }

    public void removeView(String tag) {
        for (int i = 0; i < showList.size(); i++) {
            String showTag = (String) showList.get(i).getTag();
            if (StringUtils.equals(showTag, tag)) {
                // Only the first view with this tag is removed; the tag must be a String or the
                // cast throws.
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
        // Caps the strip at four views; further ones are dropped with a toast.
        if (showList.size() < 4) {
            showList.add(view);
            FrameLayout layout = (FrameLayout) list.get(showList.size() - 1);
            layout.addView(view);
            layout.setTag(view.getTag());
            refreshLayout();
        } else
            Toaster.showNative("最多只能容纳4个");
    }

    private void refreshLayout() {
        for (int i = 0; i < list.size(); i++) {
            // Slots are emptied first, because Android will not add a view that still has a
            // parent.
            list.get(i).removeAllViews();
            list.get(i).setVisibility(GONE);
        }
        for (int i = 0; i < showList.size(); i++) {
            // Each placed view is made visible, whatever visibility it had before.
            showList.get(i).setVisibility(VISIBLE);
            list.get(i).addView(showList.get(i));
            list.get(i).setVisibility(VISIBLE);
        }
    }

    public List<View> getShowList() {
        List<View> list = new ArrayList<>();
        list.addAll(showList);
        return list;
    }

    public void setShowList(List<View> showList) {
        // The caller's list is kept, not copied, so removeView and clearView change it too.
        this.showList = showList;
        refreshLayout();
    }

    public void clearView() {
        showList.clear();
        refreshLayout();
    }
}
