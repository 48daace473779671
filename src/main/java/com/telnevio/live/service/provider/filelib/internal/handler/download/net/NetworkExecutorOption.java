/*
 * Read-only timeouts for a download connection, both fixed at 15,000 ms since there are no
 * setters.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download.net;

/**
 * Timeouts of one download connection, in milliseconds.
 */
public class NetworkExecutorOption {

    private int connectTimeout = 15 * 1000;

    private int readTimeout = 15 * 1000;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
