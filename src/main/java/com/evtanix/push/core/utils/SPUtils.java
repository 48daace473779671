/*
 * A thin wrapper over one named private SharedPreferences file. getInstance opens it afresh on
 * every call, and reads fall back to "" or false when a key is absent.
 */
package com.evtanix.push.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file of the push library.
 */
public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void put(String key, String value) {
        // apply writes asynchronously, so the change is visible in memory at once but may reach
        // disk later.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
