/*
 * Callers check isEnabled before log, passing the same level and tag.
 */
package com.evtanix.ums.polaris.log;

/**
 * Where UMS log lines go; levels are android.util.Log's.
 */
public interface LogSink {
    boolean isEnabled(int level, String tag);

    void log(int level, String tag, String message);
}
