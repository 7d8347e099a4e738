/*
 * Wraps an Android Dialog with a title and confirm and cancel buttons that report the user's
 * choice to a listener. builder inflates the layout, fills in the title, creates the centered
 * window and wires the buttons. It must run before setCancelable, setCanceledOnTouchOutside,
 * isShow or show, because until then the Dialog field is null. No key listener is installed, so
 * the back key follows the Dialog's cancelable setting.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.data.http.base.ui.radius.RadiusLinearLayout;
import com.renlenix.imclass.R;

public class AuthorizationDialog {
    private Context context;
    private Dialog dialog;
    private TextView dialogTitle;
    private TextView cancel;
    private TextView determine;
    /**
     * When left null, builder keeps whatever title the layout defines.
     */
    private String title = null; //标题
    private SelectorListener listener;
    private Display display;

    public AuthorizationDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AuthorizationDialog(Context context, String title) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.title = title;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public AuthorizationDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_authorization, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 初始化控件
        dialogTitle = view.findViewById(R.id.tv_dialog_title);
        cancel = view.findViewById(R.id.bt_cancel);
        determine = view.findViewById(R.id.bt_determine);

        if (title != null) {
            dialogTitle.setText(title);
        }

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        // FULLSCREEN hides the status bar while this window is shown, and LAYOUT_STABLE keeps the
        // content insets fixed as that happens.
        Window dialogWindow = dialog.getWindow();

        // 设置沉浸式效果
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Wrap-content width and height with center gravity replace the sizes from
        // ActionSheetDialogStyle. The minimum width set on the view keeps the content screen-wide.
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
                // A tap with no listener does nothing and leaves the dialog open. The listener
                // runs before dismiss, so it sees the dialog still showing.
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
                if (listener != null) {
                    //点击取消按钮
                    listener.cancel();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Sets back-key cancellation and outside-touch cancellation together;
     * setCanceledOnTouchOutside alone changes only the second.
     */
    public AuthorizationDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AuthorizationDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AuthorizationDialog setEvent(SelectorListener listener) {
        this.listener = listener;
        return this;
    }

    public interface SelectorListener {
        void determine();

        void cancel();
    }

    /**
     * Throws a NullPointerException if builder has not run, since the Dialog is created there.
     */
    public boolean isShow() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }
}
