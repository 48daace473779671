/*
 * Logging facade in which the log* methods forward to print* with a fixed tag. Every print* body
 * is empty, so none of them produces output. Only printStackTrace writes anything, and only when
 * DEBUG_ENABLED is true.
 */
package com.belvodex.ths.base.utils;

import com.belvodex.ths.base.BaseApplication;

public final class LogUtils {
    private LogUtils(){
        throw new IllegalStateException("Utility class");
    }

	/**
	 * Evaluated once at class initialization from ProcessUtils.isMainProcess on the application,
	 * so stack traces print only when that returned true.
	 */
	private static final boolean DEBUG_ENABLED= ProcessUtils.isMainProcess(
	        BaseApplication.getApplication());
	private static final String TAG = "Log-belvodex";

	public static void logInfo(String log) {
		printInfo(TAG, log);
	}

	public static void logDebug(String log) {
		printDebug(TAG, log);
	}

	private static void logError(String log) {
		printError(TAG, log);
	}

	public static void printStackTrace(Throwable e) {
		if (DEBUG_ENABLED) {
			e.printStackTrace();
		}
	}

	public static void logWarning(String log) {
		printWarning(TAG, log);
	}

	public static void printInfo(String tag, String log) {
	}

	public static void printDebug(String tag, String log) {
	}

	public static void printError(String tag, String log) {
	}

	public static void logVerbose(String log) {
		printVerbose(TAG, log);
	}

	public static void printVerbose(String tag, String log) {
	}

	public static void printWarning(String tag, String log) {
	}
}
