/*
 * Looks up manifest meta-data through the PackageManager of the app that Utils.getApp returns.
 */
package com.evtanix.push.core.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the app's manifest meta-data.
 */
public class MetaDataUtils {
    /**
     * The value as text, or "" when it is not set.
     */
    public static String getAppMetaData(String key) {
        try {
            ApplicationInfo info = Utils.getApp().getPackageManager()
                    .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // Non-string values come back as text, so an integer 42 gives "42". A missing key or
            // an absent bundle gives an empty string.
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            Log4Lib.e(e, "meta-data %s", key);
            return "";
        }
    }
}
