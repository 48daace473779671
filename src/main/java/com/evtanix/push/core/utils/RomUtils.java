/*
 * Works out the ROM name once and caches it in sName, so later calls return the cached value. The
 * synchronized getter keeps concurrent first calls from racing.
 */
package com.evtanix.push.core.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Tells the phone's ROM from its system properties: "MIUI", "EMUI", "OPPO", "VIVO", "SMARTISAN",
 * "FLYME", else the manufacturer in upper case (e.g. "SAMSUNG", "QIKU", "360").
 */
public class RomUtils {
    private static String sName;

    public static boolean isEmui() {
        return "EMUI".equals(getName());
    }

    public static boolean isMiui() {
        return "MIUI".equals(getName());
    }

    public static synchronized String getName() {
        if (sName == null) {
            // Order matters because the first match wins: vendor properties are checked first,
            // then the display string, with the manufacturer as the fallback.
            if (!TextUtils.isEmpty(getProp(Utils.KEY_MIUI_VERSION_NAME))) {
                sName = "MIUI";
            } else if (!TextUtils.isEmpty(getProp(Utils.KEY_EMUI_VERSION))) {
                sName = "EMUI";
            } else if (!TextUtils.isEmpty(getProp("ro.build.version.opporom"))) {
                sName = "OPPO";
            } else if (!TextUtils.isEmpty(getProp("ro.vivo.os.version"))) {
                sName = "VIVO";
            } else if (!TextUtils.isEmpty(getProp("ro.smartisan.version"))) {
                sName = "SMARTISAN";
            } else if (Build.DISPLAY != null && Build.DISPLAY.toUpperCase(Locale.US).contains("FLYME")) {
                sName = "FLYME";
            } else {
                // A null manufacturer gives an empty name, which is still cached.
                sName = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase(Locale.US);
            }
        }
        return sName;
    }

    @SuppressLint("PrivateApi")
    private static String getProp(String key) {
        try {
            // SystemProperties is a hidden class reached through reflection. Any failure,
            // including a missing class or method, gives null, which the checks above treat as
            // empty.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
