/*
 * Two helpers: one returns a throwable's trace as a string, the other prints it to standard error.
 */
package com.telnevio.liveaddons.core.utils;

import android.util.Log;

/**
 * Stack traces as text for the log.
 */
public class StackTraceUtils {

    public static String getStackTraceString(Throwable t) {
        // Log's version returns an empty string for null.
        return Log.getStackTraceString(t);
    }

    public static void printStackTrace(Throwable t) {
        if (t != null) {
            t.printStackTrace();
        }
    }
}
