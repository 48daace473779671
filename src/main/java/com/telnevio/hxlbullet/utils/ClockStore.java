/*
 * Keeps one long, the time difference, in the private preferences file "hx_bullet_setting".
 * getTimeDiff returns 0 until setTimeDiff has stored a value. Each write opens a new editor and
 * commits it.
 */
package com.telnevio.hxlbullet.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ClockStore {
    private static final String PREFS_NAME = "hx_bullet_setting";
    private static final String KEY_TIME_DIFF = "time_diff";


    private static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    private static SharedPreferences getPrefs(Context context){
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static long readLong(Context context, String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static long getTimeDiff(Context context) {
        return readLong(context, KEY_TIME_DIFF, 0);
    }

    public static void setTimeDiff(Context context, long timeDiff) {
        writeLong(context, KEY_TIME_DIFF, timeDiff);
    }


    private static void writeLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getEditor(context);
        // commit() writes synchronously and blocks the calling thread until the file is saved. Its
        // boolean result is ignored.
        editor.putLong(key, value).commit();
    }
}
