package com.data.http.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.data.core.AppModel;

/**
 * Settings kept across restarts, in a SharedPreferences file.
 */
public class SPUtils {

    private static final String NAME = "sp_utils";

    private static final SPUtils sInstance = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return sInstance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void put(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    // Looked up on each call, so it always belongs to the current application.
    private SharedPreferences preferences() {
        return AppModel.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
