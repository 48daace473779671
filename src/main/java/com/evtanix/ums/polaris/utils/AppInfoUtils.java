/*
 * Reads the host app's version code and name from its package info through PrivacyProxy. It also
 * checks whether the app's own package owns the top activity of the most recent running task. The
 * version getters return an empty string when the context is null or any exception occurs, and log
 * the error.
 */
package com.evtanix.ums.polaris.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evtanix.ums.polaris.log.Logger;
import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

import java.util.List;

public class AppInfoUtils {

    public static String getVersionCode(Context context) {
        if(context == null) return "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = PrivacyProxy.getPackageInfo(manager,context.getPackageName(), 0);
            // versionCode is an int, so it is returned as its decimal text.
            return String.valueOf(info.versionCode);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return "";
        }
    }

    public static String getVersionName(Context context) {
        if(context == null) return "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = PrivacyProxy.getPackageInfo(manager,context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return "";
        }
    }

    /**
     * APP是否处于最前台：最上层任务的顶部Activity属于当前应用
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single most recent task, and an empty list counts as not in
        // foreground.
        List<ActivityManager.RunningTaskInfo> procList = mActivityManager.getRunningTasks(1);
        return (procList.isEmpty() ? false : procList.get(0).topActivity.getPackageName().equals(context.getPackageName()));
    }

}
