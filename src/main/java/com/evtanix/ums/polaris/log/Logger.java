/*
 * Static UMS log front: each level method funnels into log, which hands the message to the
 * installed sink under a fixed tag.
 */
package com.evtanix.ums.polaris.log;

import android.util.Log;

/**
 * UMS log: lines go to the sink that UmsConfig.createLogger chose, none before it is set.
 */
public final class Logger {
    private static final String TAG = "UMS_POLARIS";
    /**
     * volatile so a sink set on one thread is seen by threads that log.
     */
    private static volatile LogSink sink;

    private Logger() {
    }

    public static void setSink(LogSink logSink) {
        sink = logSink;
    }

    public static void debug(String message) {
        log(Log.DEBUG, message);
    }

    public static void info(String message) {
        log(Log.INFO, message);
    }

    public static void warn(String message) {
        log(Log.WARN, message);
    }

    public static void error(String message) {
        log(Log.ERROR, message);
    }

    private static void log(int level, String message) {
        // Read once so a concurrent setSink can't turn it null between the check and the call.
        LogSink current = sink;
        if (current != null && current.isEnabled(level, TAG)) {
            // String.valueOf turns a null message into the text null.
            current.log(level, TAG, String.valueOf(message));
        }
    }
}
