/*
 * Reads and writes a single string under a fixed key in a private preferences file, doing nothing
 * for a null context.
 */
package com.telnevio.liveaddons.core.cache;

import android.content.Context;

/**
 * Keeps one string (the stats device id) in the SDK's private preferences.
 */
public class CacheHelper {

    private static final String PREFS_NAME = "hxl_core_cache";
    private static final String KEY_DEVICE_ID = "device_id";

    public static String get(Context context) {
        if (context == null) {
            // A null context reads as no stored value.
            return null;
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_DEVICE_ID, null);
    }

    public static void put(Context context, String value) {
        if (context == null) {
            return;
        }
        // apply writes to disk in the background, but a get right after already sees the new value
        // in memory.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_DEVICE_ID, value).apply();
    }
}
