/*
 * Reports whether the device looks rooted or the process looks hooked by combining independent
 * probes in isCompromised: starting su, checking fixed su paths, an environment check, scanning
 * the current stack trace for hook frames, and scanning /proc/<pid>/maps for hook libraries.
 * Probes that read files or start processes turn exceptions into false, so a failed probe counts
 * as no detection. Hits are logged through LogUtil under the tag in LOG_TAG.
 */
package com.evtanix.securitylib;

import android.content.Context;

import com.evtanix.securitylib.util.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class RootDetector {
    public static final String LOG_TAG = "f";

    /**
     * True as soon as any one of the five fixed paths exists.
     */
    private static boolean hasSuBinary() {
        String[] paths = new String[]{"/sbin/su", "/system/bin/su", "/system/xbin/su", "/system/bin/failsafe/su", "/system/app/Superuser.apk"};
        int count = paths.length;

        for (int i = 0; i < count; ++i) {
            String path = paths[i];
            if ((new File(path)).exists()) {
                return true;
            }
        }
        return false;
    }


    /**
     * 扫描/proc/pid/maps中是否加载了Substrate或Xposed库
     */
    public static boolean detectSubstrateInMaps() {
        BufferedReader reader = null;
        try {
            // A set, because the same library usually appears on several mapping lines and only
            // needs checking once.
            Set<String> libraries = new HashSet<String>();
            int pid = android.os.Process.myPid();
            String mapName = "/proc/" + pid + "/maps";
            reader = new BufferedReader(new FileReader(mapName));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    // The path is the text after the last space, e.g. a line ending in "
                    // /system/lib/libc.so" yields /system/lib/libc.so.
                    int n = line.lastIndexOf(" ") + 1;
                    String path = line.substring(n);
                    libraries.add(path);
                }
            }

            // Substring matches, so any path containing either marker counts, wherever the file is
            // installed.
            for (String library : libraries) {
                if (library.contains("com.saurik.substrate")) {
                    LogUtil.logError(LOG_TAG, "FOUND Substrate!!! need warnning!!!");
                    return true;
                }
                if(library.contains("XposedBridge.jar")){
                    LogUtil.logError(LOG_TAG, "FOUND Substrate!!! need warnning!!!");
                    return true;
                }
            }

        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 检查调用栈中是否存在Xposed或Substrate的hook痕迹
     */
    public static boolean detectHookInStack() {
        try {
            // Throws and catches its own exception only to capture the current thread's stack
            // trace.
            throw new Exception("Need Alarm!");
        } catch (Exception e) {
            StackTraceElement[] elements = e.getStackTrace();
            // Only a second ZygoteInit frame in the same stack counts as a hit; a single one does
            // not.
            int zygoteInitCount = 0;
            for (StackTraceElement element : elements) {
                if (element.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    zygoteInitCount++;
                    if (zygoteInitCount == 2) {
                        LogUtil.logError(LOG_TAG, "FOUND Substrate!!! need warnning!!!");
                        return true;
                    }
                }

                if (element.getClassName().equals("com.saurik.substrate.MS$2")
                        && element.getMethodName().equals("invoked")) {
                    LogUtil.logError(LOG_TAG, "FOUND Xposed or Substrate!!! need warnning!!!");
                    return true;

                }
                if (element.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && element.getMethodName().equals("main")) {
                    LogUtil.logError(LOG_TAG, "FOUND Xposed or Substrate!!! need warnning!!!");
                    return true;

                }
                if (element.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && element.getMethodName().equals("handleHookedMethod")) {
                    LogUtil.logError(LOG_TAG, "FOUND Xposed or Substrate!!! need warnning!!!");
                    return true;

                }
            }
        }
        return false;
    }

    public static boolean isCompromised(Context context) {
        // The || chain short-circuits, so probes run left to right and stop at the first one that
        // returns true.
        return canExecuteSu() || hasSuBinary() || isSuspiciousEnvironment(context)|| detectHookInStack() || detectSubstrateInMaps();
    }

    public static boolean canExecuteSu() {
        try {
            // Only whether starting su throws matters; the returned Process is ignored.
            Runtime.getRuntime().exec("su");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isSuspiciousEnvironment(Context context) {
        return false;
    }
}
