/*
 * Static logging facade: each public level method turns its message into text, with null becoming
 * "null", and tags it with one shared prefix. Plain messages are cut into pieces of 3000
 * characters, while messages with a throwable go out whole. Each piece goes to the installed
 * LogPrinter if there is one, otherwise to the matching android.util.Log method found by
 * reflection, and to standard output when that call fails. All settings are static and shared, and
 * nothing is printed until setEnabled(true) is called.
 */
package com.telnevio.live.imageloader.log;

import android.util.Log;

import java.lang.reflect.Method;

public class Logger {

    /**
     * These strings double as the names of the android.util.Log methods looked up by reflection,
     * so changing one breaks that lookup.
     */
    private static final String verboseTag = "v";
    private static final String debugTag   = "d";
    private static final String infoTag    = "i";
    private static final String warnTag    = "w";
    private static final String errorTag   = "e";
    private static final String wtfTag     = "wtf";


    /**
     * Longest piece of a plain message passed to one print call.
     */
    private static final int maxChunkLength = 3000;

    /**
     * Used as the tag of every message; setTagPrefix replaces it.
     */
    private static String tagPrefix  = "Http";
    private static boolean enabled   = false;
    /**
     * When set, logcat is skipped entirely for every level.
     */
    private static LogPrinter printer = null;

    /**
     * Log Assert
     */
    public static void wtf(String msg) {
        logObject(wtfTag, msg);
    }

    public static void wtf(Throwable throwable) {
        wtf(throwable, "");
    }

    public static void wtf(Throwable throwable, String msg) {
        logObjectWithThrowable(wtfTag, msg, throwable);
    }

    /**
     * Log Debug
     */
    public static void debug(Object msg) {
        logObject(debugTag, msg);
    }

    public static void debug(Throwable throwable) {
        debug(throwable, "");
    }

    public static void debug(Throwable throwable, Object msg) {
        logObjectWithThrowable(debugTag, msg, throwable);
    }

    /**
     * Log Error
     */
    public static void error(Object msg) {
        logObject(errorTag, msg);
    }

    public static void error(Throwable throwable) {
        error(throwable, "");
    }

    public static void error(Throwable throwable, String msg) {
        logObjectWithThrowable(errorTag, msg, throwable);
    }

    /**
     * Log info
     */
    public static void info(Object msg) {
        logObject(infoTag, msg);
    }

    public static void info(Throwable throwable) {
        info(throwable, "");
    }

    public static void info(Throwable throwable, Object msg) {
        logObjectWithThrowable(infoTag, msg, throwable);
    }

    /**
     * 日志通过外部打印接口输出
     */
    private static boolean forwardToPrinter(String priority, String tag, String msg, Throwable throwable) {
        // Returns true whenever a printer is set, so the message never also reaches logcat. A
        // priority outside the six tags is then dropped silently.
        if (printer != null) {
            if (verboseTag.equals(priority)) {
                printer.println(Log.VERBOSE, tag, msg, throwable);
            } else if (debugTag.equals(priority)) {
                printer.println(Log.DEBUG, tag, msg, throwable);
            } else if (infoTag.equals(priority)) {
                printer.println(Log.INFO, tag, msg, throwable);
            } else if (warnTag.equals(priority)) {
                printer.println(Log.WARN, tag, msg, throwable);
            } else if (errorTag.equals(priority)) {
                printer.println(Log.ERROR, tag, msg, throwable);
            } else if (wtfTag.equals(priority)) {
                printer.println(Log.ASSERT, tag, msg, throwable);
            }
            return true;
        }
        return false;
    }

    /**
     * 反射调用Log输出日志
     */
    private static void printViaLogcat(String priority, String tag, String msg) {
        try {
            boolean forwarded = forwardToPrinter(priority, tag, msg, null);
            if (!forwarded) {
                // For example, priority "e" resolves to Log.e(String, String). A lookup failure,
                // or an exception thrown by the call, falls back to standard output.
                Method method = Log.class.getMethod(priority, String.class, String.class);
                method.setAccessible(true);
                method.invoke(null, tag, msg);
            }
        } catch (Exception e) {
            System.out.println(tag + ": " + msg);
        }
    }

    private static void printViaLogcatWithThrowable(String priority, String tag, String msg, Throwable th) {
        if (enabled) {
            // Here forwardToPrinter sits outside the try, so an exception from the printer reaches
            // the caller. In the plain path that exception falls back to standard output instead.
            boolean forwarded = forwardToPrinter(priority, tag, msg, th);
            if (!forwarded) {
                try {
                    Method method = Log.class.getMethod(priority, String.class, String.class, Throwable.class);
                    method.setAccessible(true);
                    method.invoke(null, tag, msg, th);
                } catch (Exception e) {
                    // The fallback prints only the tag and message, not the throwable.
                    System.out.println(tag + ": " + msg);
                }
            }
        }
    }

    private static void logObject(String priority, Object msg) {
        String text = toText(msg);
        printChunked(priority, tagPrefix, text);
    }

    private static void logObjectWithThrowable(String priority, Object msg, Throwable throwable) {
        String text = toText(msg);
        printWithThrowable(priority, tagPrefix, text, throwable);
    }

    private static void printChunked(String priority, String tag, String msg) {
        if(!enabled){
            return;
        }

        // Example: 7000 characters give chunkCount 2 and remainder 1000, so three pieces are
        // printed: [0,3000), [3000,6000), and then substring(6000) with the last 1000. Exactly
        // 6000 characters give two full pieces and no remainder.
        int length = msg.length();
        if (length == 0) {
            // An empty message is still printed once, as an empty line.
            printViaLogcat(priority, tag, msg);
        } else {
            int chunkCount = length / maxChunkLength;     // integer division
            int lengthMod = length % maxChunkLength;
            boolean chunkResidue = (lengthMod > 0);
            int chunkNumbers = chunkCount + (chunkResidue ? 1 : 0);
            int i = 0;
            for (; i < chunkNumbers; i++) {
                int end = (i + 1) * maxChunkLength;
                if (length >= end) {
                    printViaLogcat(priority, tag, msg.substring(end - maxChunkLength, end));
                } else {
                    printViaLogcat(priority, tag, msg.substring(end - maxChunkLength));
                }
            }
        }
    }

    private static void printWithThrowable(String priority, String tag, String msg, Throwable throwable) {
        printViaLogcatWithThrowable(priority, tag, msg, throwable);
    }
    
    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void setPrinter(LogPrinter printer) {
        Logger.printer = printer;
    }

    public static void setTagPrefix(String tagPrefix) {
        Logger.tagPrefix = tagPrefix;
    }

    private static String toText(Object message) {
        return message == null ? "null" : message.toString();
    }

    /**
     * Log Verbose
     */
    public static void verbose(Object msg) {
        logObject(verboseTag, msg);
    }

    public static void verbose(Throwable throwable) {
        verbose(throwable, "");
    }

    public static void verbose(Throwable throwable, Object msg) {
        logObjectWithThrowable(verboseTag, msg, throwable);
    }

    /**
     * Log Warn
     */
    public static void warn(String msg) {
        logObject(warnTag, msg);
    }

    public static void warn(Throwable throwable) {
        warn(throwable, "");
    }

    public static void warn(Throwable throwable, String msg) {
        logObjectWithThrowable(warnTag, msg, throwable);
    }
}
