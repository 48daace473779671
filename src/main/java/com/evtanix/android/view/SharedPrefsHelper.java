/*
 * Static wrappers that read and write single boolean or string entries in a named private
 * SharedPreferences file. A null context gives the default value, null or no write. The readers
 * return the default or null when the file or key is missing.
 */
package com.evtanix.android.view;

import android.content.Context;
import android.content.SharedPreferences;

class SharedPrefsHelper {
    public static final String KEY_MIUI_CODE = "hxtoast_sp_key_system_miui_code";
    public static final String KEY_SYSTEM_PROPERTY_FLAG = "hxtoast_system_key_property_str_flag";
    public static final String KEY_SYSTEM_PROPERTY_STR = "hxtoast_sp_key_system_property_str";
    public static final String PREFS_FILE_NAME = "hxtoast_sp_system_property";

    public static boolean getBoolean(Context context, String sharedPrefsName, String key, boolean defValue) {
        if (context == null) {
            return defValue;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPrefsName, 0);
        return sharedPreferences != null ? sharedPreferences.getBoolean(key, defValue) : defValue;
    }

    public static String getString(Context context, String sharedPrefsName, String key) {
        if (context == null) {
            return null;
        }
        // Unlike the other methods, this one reads through the application context; mode 0 is
        // Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(sharedPrefsName, 0);
        // A null key returns null before the preferences are queried.
        if (sharedPreferences == null || key == null) {
            return null;
        }
        return sharedPreferences.getString(key, null);
    }

    public static void putBoolean(Context context, String sharedPrefsName, String key, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(sharedPrefsName, 0).edit();
        editor.putBoolean(key, value);
        // commit writes to disk synchronously on the calling thread, and its boolean result is not
        // checked.
        editor.commit();
    }

    public static void putString(Context context, String sharedPrefsName, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(sharedPrefsName, 0).edit();
        editor.putString(key, value);
        editor.commit();
    }

}
