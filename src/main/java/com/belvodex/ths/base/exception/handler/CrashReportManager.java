/*
 * Installs CrashLogHandler as the process-wide default uncaught-exception handler and reports
 * whether files ending in .stacktrace already exist in the app's files directory. The first call
 * stores the directory listing in a static field, and later calls reuse it without reading the
 * directory again.
 */
package com.belvodex.ths.base.exception.handler;

import android.content.Context;

import java.io.File;

public class CrashReportManager {

    public static final String TAG = "ExceptionsHandler";
    private static String[] stackTraceFiles = null;

    private static boolean isStackTraceFile(File file, String fileName) {
        return fileName.endsWith(".stacktrace");
    }

    public static boolean installCrashHandler(final Context context) {
        boolean foundOrphanedStacktrace = listStackTraceFiles(context).length > 0;
        // The handler is installed on a separate thread, so it may not be in place yet when this
        // method returns. The instanceof check stops repeated calls from wrapping a
        // CrashLogHandler inside another one.
        new Thread("ExceptionHandler") {
            @Override
            public void run() {
                Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                if (!(defaultExceptionHandler instanceof CrashLogHandler)) {
                    Thread.setDefaultUncaughtExceptionHandler(new CrashLogHandler(context, defaultExceptionHandler));
                }
            }
        }.start();
        return foundOrphanedStacktrace;
    }


    private static String[] listStackTraceFiles(Context context) {
        if (stackTraceFiles != null) {
            // use cached values
            return stackTraceFiles;
        } else {
            File dir = new File(context.getFilesDir().getAbsolutePath() + File.separator);
            dir.mkdir();

            // set "stacktraceFiles" value here too, so we do it only once
            stackTraceFiles = dir.list((dir1, name) -> isStackTraceFile(dir1, name));
            return stackTraceFiles;
        }
    }

}
