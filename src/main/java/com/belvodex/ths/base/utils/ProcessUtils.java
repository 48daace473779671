/*
 * Compares the package name with the running process's name to tell the main process from the
 * app's other processes.
 */
package com.belvodex.ths.base.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    /**
     * True in the app's own process (named after the package), false in its other processes. A
     * null context counts as the main process.
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return true;
        }
        // A secondary process named with a ":suffix" after the package name does not match, so it
        // gives false.
        return TextUtils.equals(context.getPackageName(), Application.getProcessName());
    }
}
