/*
 * Keeps long values in the app's private preference file "dalnezo" through one shared instance,
 * fetching the preferences from DalneZoApplication.getInstance() on every call.
 */
package com.dalnezo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnezo.start.DalneZoApplication;

/**
 * The app's SharedPreferences, read through the application that DalneZoApplication keeps.
 */
public class SpUtil {

    private static final SpUtil instance = new SpUtil();

    public static SpUtil getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return DalneZoApplication.getInstance().getSharedPreferences("dalnezo", Context.MODE_PRIVATE);
    }

    public void putLong(String key, long value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getLong right after sees the new value.
        preferences().edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        // A key never written reads as 0.
        return preferences().getLong(key, 0L);
    }
}
