/*
 * Wraps PackageManager.getInstalledPackages and ActivityManager.getRunningAppProcesses so any
 * exception is logged through PrivacyLog and turned into a null return; callers must therefore
 * handle null as well as the list the system gives.
 */
package com.zenvivo.android.b2c.privacy.provider.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zenvivo.android.b2c.privacy.provider.log.PrivacyLog;

import java.util.List;

public class PackageUtil {

    @SuppressLint("NewApi")
    public static List<PackageInfo> getInstalledPackages(Context context, int flag) {
        try {
            PackageManager pm = context.getPackageManager();

            // The flag goes straight to the package manager and chooses which extra PackageInfo
            // fields are filled.
            return pm.getInstalledPackages(flag);
        } catch (Exception e) {
            PrivacyLog.e("getInstalledPackages error:" + Log.getStackTraceString(e));
        }

        return null;
    }

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = null;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // When the ActivityManager service is unavailable, the result stays null and nothing
            // is logged.
            if (am != null) {
                runningAppProcesses = am.getRunningAppProcesses();
            }
        } catch (Exception e) {
            PrivacyLog.e("getRunningAppProcesses error:" + Log.getStackTraceString(e));
        }

        return runningAppProcesses;
    }

}
