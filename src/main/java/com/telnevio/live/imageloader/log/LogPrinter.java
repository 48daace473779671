/*
 * Pluggable sink that receives every Logger message in place of logcat.
 */
package com.telnevio.live.imageloader.log;

public interface LogPrinter {
    void println(int priority, String tag, String msg, Throwable tr);
}
