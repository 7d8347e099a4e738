package com.data.http.data.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.data.core.AppModel;

/**
 * Settings kept across restarts in the app's SharedPreferences. Every write is committed before
 * the call returns, so a value can be read back at once from any thread.
 */
public class DataSettings {

    private static final String PREFS_NAME = "data_settings";

    private static final String KEY_USER_INFO = "user_info";

    private static final String KEY_LAST_LOGIN_USER = "last_login_user";

    private DataSettings() {
    }

    private static SharedPreferences prefs() {
        return AppModel.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the signed-in user as JSON; null removes it.
     */
    public static void saveUserInfo(String json) {
        prefs().edit().putString(KEY_USER_INFO, json).commit();
    }

    /**
     * The stored user JSON, or null when nobody is signed in.
     */
    public static String getUserInfo() {
        return prefs().getString(KEY_USER_INFO, null);
    }

    public static void saveLastLoginUser(String mobile) {
        prefs().edit().putString(KEY_LAST_LOGIN_USER, mobile).commit();
    }

    /**
     * Removes the stored user; the last-login mobile is kept.
     */
    public static void clearUserInfo() {
        prefs().edit().remove(KEY_USER_INFO).commit();
    }
}
