/*
 * Thin wrapper over okhttp3.Headers that exposes lookup by name.
 */
package com.telnevio.liveaddons.http;

/**
 * The headers of one HTTP response; names are matched without regard to case.
 */
public class Headers {

    private final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    /**
     * The last value of the named header, or null.
     */
    public String get(String name) {
        // With nothing wrapped, every name answers null.
        return headers != null ? headers.get(name) : null;
    }

    @Override
    public String toString() {
        // Prints null when nothing is wrapped.
        return String.valueOf(headers);
    }
}
