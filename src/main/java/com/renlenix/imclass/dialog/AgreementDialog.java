/*
 * Wraps an Android Dialog that shows agreement text with confirm and cancel buttons and reports
 * the user's choice to a listener. The call order is: construct, call builder to inflate the
 * layout and create the Dialog, optionally chain setCancelable, setCanceledOnTouchOutside and
 * setEvent, then call show. The Dialog exists only after builder runs, so every method that
 * touches it throws a NullPointerException if it is called earlier. The back key is swallowed, so
 * only a button or an outside touch can close it.
 */
package com.renlenix.imclass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renlenix.imclass.R;

public class AgreementDialog {

    private Context context;
    private Dialog dialog;
    private TextView dialogContent;
    private TextView cancel;
    private TextView determine;
    /**
     * Optional text. When it is non-null, builder shows it and enables link taps; otherwise the
     * layout's own text stays.
     */
    private CharSequence content = null; //协议内容
    private SelectorListener listener;
    /**
     * Default display, read once in the constructor and used by builder for the minimum width.
     */
    private Display display;

    public AgreementDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AgreementDialog(Context context, CharSequence content) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.content = content;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public AgreementDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 初始化控件
        dialogContent = view.findViewById(R.id.tv_dialog_content);
        cancel = view.findViewById(R.id.bt_cancel);
        determine = view.findViewById(R.id.bt_determine);

        // LinkMovementMethod makes clickable spans inside the content respond to taps; plain text
        // is unaffected.
        if (content != null) {
            dialogContent.setText(content);
            dialogContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so it never dismisses this dialog, even
                // after setCancelable(true). All other keys fall through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });

        Window dialogWindow = dialog.getWindow();

        // 设置沉浸式效果
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Wrap-content width and height with center gravity replace the theme's window size. The
        // view's minimum width set above still keeps the content at least as wide as the display.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(lp);

        initEvent();

        return this;
    }

    private void initEvent() {
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing and the dialog stays open. setEvent may
                // come before or after builder, because the listener is read at tap time.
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
     * Sets back-key and outside-touch cancellation together. The key listener still swallows the
     * back key, so in effect this flag governs outside touches here.
     */
    public AgreementDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AgreementDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AgreementDialog setEvent(SelectorListener listener) {
        this.listener = listener;
        return this;
    }

    public interface SelectorListener {
        void determine();

        void cancel();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }
}
