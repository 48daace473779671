/*
 * Decides on the manufacturer name alone, ignoring case.
 */
package com.telnevio.liveaddons.core.utils;

import android.os.Build;

/**
 * ROM 工具类: whether the phone's ROM has its own navigation bar hide setting (Samsung's
 * Settings.Global "navigationbar_hide_bar_enabled", which DisplayUtil reads).
 */
public class RomUtil {

    public static boolean hasNavigationBarHideSetting() {
        // Any device reporting samsung counts, whatever its ROM version.
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
