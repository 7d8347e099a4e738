/*
 * Wraps an Android Dialog titled by the caller, with confirm and cancel Button views whose taps go
 * to a listener. The call order is: construct, call builder, configure as needed, then call show.
 * builder creates the Dialog, so setCancelable, setCanceledOnTouchOutside and show fail with a
 * NullPointerException before it runs. There is no isShow here; getDialog exposes the Dialog for
 * anything more.
 */
package com.renlenix.imclass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.data.http.base.ui.radius.RadiusLinearLayout;
import com.renlenix.imclass.R;

public class ExitDialog {
    private Context context;
    private Dialog dialog;
    private TextView dialogTitle;
    private Button cancel;
    private Button determine;
    private String title = null; //标题
    private SelectorListener listener;
    /**
     * Default display captured at construction. builder reads its width only once, so a later
     * rotation does not resize a dialog that is already built.
     */
    private Display display;

    public ExitDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ExitDialog(Context context, String title) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.title = title;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ExitDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exit, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 初始化控件
        dialogTitle = view.findViewById(R.id.tv_dialog_title);
        cancel = view.findViewById(R.id.bt_cancel);
        determine = view.findViewById(R.id.bt_determine);

        // A null title leaves the layout's own title text in place.
        if (title != null) {
            dialogTitle.setText(title);
        }

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();

        // 设置沉浸式效果
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN);

        // The window is sized to its content and centered, while the minimum width set above makes
        // that content as wide as the display was at build time.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(lp);

        initEvent();

        return this;
    }

    private void setParams(RadiusLinearLayout view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
    }

    private void initEvent() {
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm calls the listener before dismissing, so the listener runs while the
                // dialog is still showing.
                if (listener != null) {
                    //点击确定按钮
                    listener.determine();
                    dialog.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses first and then calls the listener, the reverse of confirm, so
                // the cancel callback runs after dismiss. With no listener, neither step happens.
                if (listener != null) {
                    //点击取消按钮
                    dialog.dismiss();
                    listener.cancel();
                }
            }
        });
    }

    /**
     * Applies one flag to both the back key and outside touches, since no key listener intercepts
     * the back key in this dialog.
     */
    public ExitDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ExitDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ExitDialog setEvent(SelectorListener listener) {
        this.listener = listener;
        return this;
    }

    public interface SelectorListener {
        void determine();

        void cancel();
    }

    public void show() {
        dialog.show();
    }
}
