package com.renlenix.imclass.util;

import android.view.View;

/**
 * Stops a double tap from acting twice.
 */
public class RepeatClickUtils {

    private static final long INTERVAL = 500;

    /**
     * The view takes no further click until the interval has passed.
     */
    public static void RepeatClick(View view) {
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), INTERVAL);
    }
}
