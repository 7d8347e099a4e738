/*
 * Shows a short toast using AppModel's Context. Called on the main thread it shows at once; from
 * any other thread the same call is posted to a Handler on the main looper, because toasts are
 * shown from the main thread.
 */
package com.data.http.base.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.data.core.AppModel;

public class Toaster {

    /**
     * Shows a short toast of text, on the main thread.
     */
    public static void showNative(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
        }
    }

    private static void show(String text) {
        Toast.makeText(AppModel.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
