/*
 * Static switch for the HTTP client's log lines. The fields are volatile so that settings made on
 * one thread take effect on the worker thread.
 */
package com.telnevio.liveaddons.http.tools;

import android.util.Log;

/**
 * Log of the HTTP client: off until setEnabled(true); goes to the printer when one is set, else to
 * android.util.Log, under tagPrefix.
 */
public class HttpLogger {

    private static volatile boolean enabled = false;
    private static volatile String tagPrefix = "Http";
    private static volatile HttpLogPrinter printer;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setTagPrefix(String prefix) {
        tagPrefix = prefix;
    }

    public static void setPrinter(HttpLogPrinter logPrinter) {
        printer = logPrinter;
    }

    public static void log(int priority, String message, Throwable t) {
        if (!enabled) {
            return;
        }
        // Read once into a local, so a printer cleared by another thread between the check and the
        // call cannot cause a null call.
        HttpLogPrinter p = printer;
        if (p != null) {
            p.println(priority, tagPrefix, message, t);
        } else {
            Log.println(priority, tagPrefix, t == null ? message : message + '\n' + Log.getStackTraceString(t));
        }
    }
}
