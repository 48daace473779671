/*
 * Static wrapper over android.util.Log with several aliases per level, all leading into the five
 * base methods; nothing is filtered.
 */
package com.telnevio.liveaddons.core.utils;

import android.util.Log;

/**
 * The SDK's log: every method takes a tag and a message and writes to android.util.Log at the
 * level its name says (log and logDebug write debug, logWarn writes warn).
 */
public class Logger {

    public static void verbose(String tag, String msg) {
        // String.valueOf turns a null message into the text null; every base method does the same.
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Short aliases: d, w and e forward to debug, warn and error, so they share those methods'
     * output.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * log and logDebug both forward to debug, so a change to debug changes them too.
     */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        warn(tag, msg);
    }
}
