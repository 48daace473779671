/*
 * Holds the optional tag for LogcatSink; build hands back this same builder, which the sink's
 * constructor reads.
 */
package com.evtanix.ums.polaris.log;

public class LogcatSinkBuilder {
    String tag;

    public static LogcatSinkBuilder builder() {
        return new LogcatSinkBuilder();
    }

    public LogcatSinkBuilder tag(String tag) {
        this.tag = tag;
        return this;
    }

    public LogcatSinkBuilder build() {
        return this;
    }
}
