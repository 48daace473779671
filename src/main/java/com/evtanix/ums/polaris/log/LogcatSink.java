/*
 * A LogSink writing every level to logcat through Log.println, under the builder's tag when set,
 * else the caller's.
 */
package com.evtanix.ums.polaris.log;

import android.util.Log;

public class LogcatSink implements LogSink {
    private final String tag;

    public LogcatSink(LogcatSinkBuilder builder) {
        this.tag = builder.tag;
    }

    @Override
    public boolean isEnabled(int level, String tag) {
        return true;
    }

    @Override
    public void log(int level, String tag, String message) {
        Log.println(level, this.tag != null ? this.tag : tag, message);
    }
}
