/*
 * Holds either a finished exchange (status, headers and body, with no exception) or a failure
 * (PostRequest uses code -1 and sets the exception). isSuccessful tells the two apart.
 */
package com.evtanix.lib.http.model;

import okhttp3.Headers;

/**
 * An HTTP answer: status, headers and the body read as T (null when the request failed).
 */
public class HttpResponse<T> {
    private final int code;
    private final Headers headers;
    private final T body;
    private final Throwable exception;

    public HttpResponse(int code, Headers headers, T body, Throwable exception) {
        this.code = code;
        this.headers = headers;
        this.body = body;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        // Needs both no exception and a 2xx status: 204 gives true, 304 or 500 give false, and a
        // failure with code -1 gives false.
        return exception == null && code >= 200 && code < 300;
    }

    public int code() {
        return code;
    }

    public Headers headers() {
        return headers;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        // Headers are left out, and the exception part appears only when one is set.
        return "HttpResponse{code=" + code + ", body=" + body + (exception != null ? ", exception=" + exception : "") + "}";
    }
}
