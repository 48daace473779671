/*
 * Detects crash report files left by CrashLogHandler and installs that handler as the process-wide
 * default. init first counts the *_log.txt names in the error_log cache directory. It then starts
 * a thread that wraps the current default handler, unless that handler already is a
 * CrashLogHandler.
 */
package com.belvodex.ths.exception.handler;

import android.content.Context;

import com.belvodex.ths.base.utils.CommonUtils;

import java.io.File;

public class CrashReporter {

    public static final String tag = "ExceptionsHandler";
    /**
     * Holds the names from the first successful listing; later calls return this same array even
     * if files were written or deleted since.
     */
    private static String[] stackTraceFiles = null;


    private static boolean isStackTraceFile(File dir, String name) {
        return name.endsWith("_log.txt");
    }

    /**
     * Reports whether crash reports that CrashLogHandler wrote (error_log/*_log.txt) exist and
     * installs CrashLogHandler on a separate thread.
     * The returned flag does not wait for the install to finish.
     */
    public static boolean init(final Context context) {
        boolean hasReports = getStackTraceFiles(context).length > 0;
        Thread thread = new Thread("ExceptionHandler") {
            @Override
            public void run() {
                Thread.UncaughtExceptionHandler originalExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                // The instanceof check keeps a repeated init from wrapping one CrashLogHandler
                // inside another.
                if (!(originalExceptionHandler instanceof CrashLogHandler)) {
                    Thread.UncaughtExceptionHandler crashLogHandler = new CrashLogHandler(context, originalExceptionHandler);
                    Thread.setDefaultUncaughtExceptionHandler(crashLogHandler);
                }
            }
        };
        thread.start();
        return hasReports;
    }

    /**
     * mkdir ensures the directory exists before listing. If list returns null, an empty array is
     * returned but the cache stays null, so the next call lists again.
     */
    private static String[] getStackTraceFiles(Context context) {
        if (stackTraceFiles != null) {
            return stackTraceFiles;
        } else {
            File filesDir = CommonUtils.getShareCacheFile(context, "error_log");
            filesDir.mkdir();
            stackTraceFiles = filesDir.list((dir, name) -> isStackTraceFile(dir, name));
            return stackTraceFiles != null ? stackTraceFiles : new String[0];
        }
    }

}
