/*
 * Static logger for the player. Its settings live in volatile fields so any thread may change
 * them, and each write checks the debug switch and the config's threshold before it calls
 * android.util.Log.
 */
package com.telnevio.livestream.baseplayer.log;

import android.util.Log;

/**
 * The player's log: off unless debug is enabled; writes under one tag, at or above the
 * configured priority. print and log write info.
 */
public class PlayerLog {

    private static volatile boolean debugEnabled;
    private static volatile String tag = "PlayerLog";
    private static volatile LogConfig logConfig;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setTag(String logTag) {
        tag = logTag;
    }

    public static void setLogConfig(LogConfig config) {
        logConfig = config;
    }

    public static void info(String msg) {
        write(Log.INFO, msg, null);
    }

    public static void print(String msg) {
        write(Log.INFO, msg, null);
    }

    public static void log(String msg) {
        write(Log.INFO, msg, null);
    }

    public static void warn(String msg) {
        write(Log.WARN, msg, null);
    }

    public static void error(String msg) {
        write(Log.ERROR, msg, null);
    }

    public static void error(Throwable t, String msg) {
        write(Log.ERROR, msg, t);
    }

    private static void write(int priority, String msg, Throwable t) {
        // Read once, so a config swapped by another thread can't change between the null check and
        // the read.
        LogConfig config = logConfig;
        // With no config the threshold is INFO, so every level written here passes; with
        // minPriority WARN, info, print and log are dropped.
        if (!debugEnabled || priority < (config != null ? config.getMinPriority() : Log.INFO)) {
            return;
        }
        Log.println(priority, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
    }
}
