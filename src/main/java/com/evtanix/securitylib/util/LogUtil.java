/*
 * Holds the library's logging switches, but only the stack-trace path has any effect.
 * printStackTrace, and logException through it, print when debugEnabled is true, while every
 * tag-and-message method has an empty body and discards its arguments.
 */
package com.evtanix.securitylib.util;

public class LogUtil {
    public final static String TAG_REAL_DATA = "AM_REALDATA";
    public final static String TAG_HAWKEYE = "AM_HAWKEYE";
    public final static String TAG_NET = "AM_NET";
    public final static String TAG_DATA_REC = "AM_DATA_REC";
    public final static String TAG_DATA_REQ = "AM_DATA_REQ";
    /**
     * Starts false, so stack traces stay silent until setDebug(true) is called.
     */
    public static boolean debugEnabled;
    public static final boolean LOG_TO_FILE = false;

    public static void printStackTrace(Exception exception) {
        if (debugEnabled) {
            // A null exception is ignored instead of throwing.
            if (exception != null) {
                exception.printStackTrace();
            }
        }
    }

    public static void setDebug(boolean debug) {
        debugEnabled = debug;
    }

    public static void logVerbose(String tag, String msg) {
    }

    public static void logDebug(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logWarn(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }

    public static final boolean DEBUG = false;

    public static void log(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void logException(Exception exception) {
        printStackTrace(exception);
    }
}
