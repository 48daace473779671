/*
 * Builder for FileSink holding only an optional tag; build returns the builder itself, which
 * FileSink reads.
 */
package com.evtanix.ums.polaris.log;

public class FileSinkBuilder {
    String tag;

    public static FileSinkBuilder builder() {
        return new FileSinkBuilder();
    }

    public FileSinkBuilder tag(String tag) {
        this.tag = tag;
        return this;
    }

    public FileSinkBuilder build() {
        return this;
    }
}
