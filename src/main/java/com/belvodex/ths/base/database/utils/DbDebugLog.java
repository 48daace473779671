/*
 * Static error-level logger for database messages, gated by a global mutable flag that is false
 * until set.
 */
package com.belvodex.ths.base.database.utils;

import com.belvodex.ths.base.utils.LogUtils;

/**
 * Logs the database's SQL when debug is on.
 */
public final class DbDebugLog {
    public static boolean debug;

    private DbDebugLog() {
    }

    public static void e(String msg) {
        if (debug) {
            LogUtils.printError("Database", msg);
        }
    }
}
