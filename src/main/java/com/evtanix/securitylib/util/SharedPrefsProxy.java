/*
 * Forwards boolean reads and writes to SharedPrefsUtil, so reads migrate any plain-named entry and
 * writes remove it before storing under encrypted names.
 */
package com.evtanix.securitylib.util;

import android.content.Context;

public class SharedPrefsProxy {
    public static boolean getBoolean(final Context context, final String groupKey,
            final String key, final boolean defValue) {
        return SharedPrefsUtil.migrateBoolean(context, groupKey, key, defValue);
    }

    public static void putBoolean(final Context context, final String groupKey,
            final String key, final boolean value) {
        SharedPrefsUtil.putBooleanAndClear(context, groupKey, key, value);
    }
}
