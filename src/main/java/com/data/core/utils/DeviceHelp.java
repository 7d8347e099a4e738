/*
 * Returns a device identifier: the system's ANDROID_ID when it is non-empty, otherwise a random
 * UUID that is created once and stored in a private preferences file.
 */
package com.data.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.data.core.AppModel;

import java.util.UUID;

public class DeviceHelp {

    private static final String PREFS = "device_help";

    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * The device id: ANDROID_ID, or else a random UUID kept in SharedPreferences. Never null.
     */
    public static synchronized String getIMEI() {
        Context context = AppModel.getApplicationContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_DEVICE_ID, null);
        // An empty stored value counts as missing and is replaced; the method is synchronized, so
        // two concurrent first calls cannot each create and store a different UUID.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
