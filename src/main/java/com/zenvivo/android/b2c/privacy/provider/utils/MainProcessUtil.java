/*
 * Finds the current process name by trying four sources in order and returning the first non-empty
 * result: Application.getProcessName on API 28 and later, a reflective currentProcessName call on
 * the framework ActivityThread, the /proc cmdline file for this pid, and the ActivityManager
 * running-process list matched on pid. Each source catches its own exceptions, logs them through
 * PrivacyLog and yields null, so a failure only moves on to the next step. If all four fail, the
 * result is whatever the last step gave, which may be null or empty.
 */
package com.zenvivo.android.b2c.privacy.provider.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenvivo.android.b2c.privacy.provider.log.PrivacyLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class MainProcessUtil {
    /**
     * The cheap public API is tried first; reflection and file reading run only when it is
     * unavailable, and the system-service query comes last.
     */
    public static String getProcessName(@NonNull Context context) {
        String processName = null;

        //1. use system api
        processName = getCurrentProcessNameBySystemAPI();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        //2. read by reflect
        processName = getCurrentProcessNameByReflect(context);
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        //3. read by /proc/
        processName = getCurrentProcessNameByReadCmdline();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        //4. read by system service+pid
        processName = getCurProcessNameByPid(context);
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // Reached only when every source failed; the last step's value is returned unchanged, so
        // callers must accept null or an empty string.
        return processName;
    }

    private static String getCurrentProcessNameBySystemAPI() {
        // Application.getProcessName exists only from API 28, so older devices get null here and
        // fall through to reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * Tries three reflective routes to the ActivityThread instance, each only while the result is
     * still null: the static currentActivityThread method, the static sCurrentActivityThread
     * field, then the mActivityThread field inside an Application's mLoadedApk; returns null if
     * all three fail.
     */
    private static Object getActivityThread(Context ct) {
        Object activityThread = null;
        try {
            @SuppressLint("PrivateApi")
            Class<?> ActivityThread = Class.forName("android.app.ActivityThread");
            Method method = ActivityThread.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            activityThread = method.invoke(null);
        } catch (Exception e) {
            PrivacyLog.e("getActivityThread by currentActivityThread error:" + Log.getStackTraceString(e));
        }

        if (activityThread == null) {
            try {
                @SuppressLint("PrivateApi")
                Class<?> ActivityThread = Class.forName("android.app.ActivityThread");
                Field field = ActivityThread.getDeclaredField("sCurrentActivityThread");
                field.setAccessible(true);
                // The field is static, so the object passed to get is ignored.
                activityThread = field.get(ActivityThread);
            } catch (Exception e) {
                PrivacyLog.e("getActivityThread by sCurrentActivityThread error:" + Log.getStackTraceString(e));
            }
        }

        if (activityThread == null) {
            // The third route reads the Application's own mLoadedApk field, so any other Context
            // type skips it and only logs.
            if (ct instanceof Application) {
                try {
                    Field mLoadedApk = Application.class.getDeclaredField("mLoadedApk");
                    mLoadedApk.setAccessible(true);
                    Object loadedApk = mLoadedApk.get(ct);
                    Field mActivityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");
                    mActivityThreadField.setAccessible(true);
                    activityThread = mActivityThreadField.get(loadedApk);

                } catch (Exception e) {
                    PrivacyLog.e("getActivityThread by mLoadedApk error:" + Log.getStackTraceString(e));
                }
            } else {
                PrivacyLog.e("ct is not instanceof Application");
            }
        }

        return activityThread;
    }

    private static String getCurrentProcessNameByReflect(Context context) {
        try {
            Object activityThread = getActivityThread(context);
            if (activityThread != null) {
                Class<?> atClass = activityThread.getClass();
                Method method = atClass.getMethod("currentProcessName");
                method.setAccessible(true);
                Object obj = method.invoke(activityThread);
                // A null or non-String result falls through to return null, letting getProcessName
                // try the next source.
                if (obj instanceof String) {
                    return (String) obj;
                }
            }

        } catch (Exception e) {
            PrivacyLog.e("getCurrentProcessNameByReflect error:" + Log.getStackTraceString(e));
        }
        return null;
    }

    private static String getCurrentProcessNameByReadCmdline() {
        String processName = null;
        // The kernel lists the command line of each pid under /proc; for pid 1234 this reads
        // /proc/1234/cmdline.
        File commandFile = new File("/proc/" + Process.myPid() + "/cmdline");
        try (FileReader fr = new FileReader(commandFile);
             BufferedReader br = new BufferedReader(fr)) {
            // The file's arguments end in NUL characters, which trim removes because it drops
            // every character at or below a space; an empty file makes readLine return null, and
            // the resulting NullPointerException is caught, leaving null.
            processName = br.readLine().trim();
        } catch (Exception e) {
            PrivacyLog.e("getCurrentProcessNameByReadCmdline error:" + Log.getStackTraceString(e));
        }

        return processName;
    }

    private static String getCurProcessNameByPid(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcessList = am != null ? am.getRunningAppProcesses() : null;

            if (appProcessList != null) {
                int pid = Process.myPid();
                // The first entry whose pid equals this process's wins; null entries are skipped,
                // and no match or a null list gives null.
                for (ActivityManager.RunningAppProcessInfo info : appProcessList) {
                    if (info != null && info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        } catch (Exception e) {
            PrivacyLog.e("getCurrentProcessNameByReadCmdline error:" + Log.getStackTraceString(e));
        }
        return null;
    }
}
