/*
 * Static getters for the app's version, the device's Android ID, build properties and the app's
 * debug flag. Package and settings lookups go through PrivacyProxy. Exceptions are caught and
 * printed, so callers get a fallback value instead of an exception.
 */
package com.telnevio.liveaddons.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

public class AppInfoUtils {
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // A missing package or a null PackageInfo lands in the catch, which leaves the result
            // at 0.
            PackageInfo packageInfo = PrivacyProxy.getPackageInfo(context.getApplicationContext().getPackageManager(), context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo packageInfo = PrivacyProxy.getPackageInfo(context.getApplicationContext().getPackageManager(), context.getPackageName(), 0);
            version = packageInfo.versionName;
            // A null or empty versionName falls through to the empty-string return.
            if (version != null && version.length() > 0) {
                return version;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Returns the Android ID
    public static String getAndroidId(Context context) {
        String android_id = "";
        try {
            // If the lookup throws, the empty string set above is returned.
            android_id = PrivacyProxy.getSecureString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return android_id;
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getOsRelease() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static boolean isDebuggable(Context context) {
        try {
            // Tests bit 0x2 of the application flags; an exception gives false.
            boolean debuggable = (0x2 & context.getApplicationInfo().flags) != 0;
            return debuggable;
        } catch (Exception exception) {
        }

        return false;
    }

    /**
     * True when ver is strictly greater than the installed version code. Example: with installed
     * code 10, ver 12 gives true and ver 10 gives false. If the code cannot be read it is 0, so
     * any positive ver gives true.
     */
    public static boolean isVersionAbove(Context context, int ver) {
        int currentVersion = getVersionCode(context);
        return ver > currentVersion;
    }
}
