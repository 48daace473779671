/*
 * Thin static wrappers that open the named SharedPreferences file in private mode on each call and
 * read or write one key.
 */
package com.zenvivo.android.b2c.privacy.provider.utils;

import android.content.Context;

/**
 * Values the privacy service caches in its own SharedPreferences file.
 */
public final class SPUtil {
    private SPUtil() {
    }

    public static long getLongSPValue(Context context, String spName, String key) {
        // A missing key reads as 0, so a stored 0 cannot be told apart from a value never saved.
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getLong(key, 0L);
    }

    public static void saveLongSPValue(Context context, String spName, String key, long value) {
        // apply writes to disk in the background, while the in-memory value is visible to reads at
        // once.
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static String getStringSPValue(Context context, String spName, String key, String defValue) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveStringSPValue(Context context, String spName, String key, String value) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
