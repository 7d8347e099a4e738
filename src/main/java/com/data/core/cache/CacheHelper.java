package com.data.core.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.data.core.AppModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The old key-value cache: JSON strings kept in a SharedPreferences file.
 */
public class CacheHelper {

    private static final String TAG = "CacheHelper";

    private static final String NAME = "cache_helper";

    private static final CacheHelper sDefault = new CacheHelper();

    private final Gson mGson = new Gson();

    private CacheHelper() {
    }

    public static CacheHelper getDefault() {
        return sDefault;
    }

    /**
     * Returns null when the key is absent or its value cannot be parsed.
     */
    public <T> T getFromJson(String key, Class<T> clazz) {
        String json = preferences().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return mGson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            Log.w(TAG, "bad cache value for " + key, e);
            return null;
        }
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }

    // Looked up on each call, so it always belongs to the current application.
    private SharedPreferences preferences() {
        return AppModel.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
