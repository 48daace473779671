/*
 * Fixes the answer type to String; the two-argument constructor passes a null config, so the
 * request goes out with the global one.
 */
package com.telnevio.liveaddons.http.request;

import com.telnevio.liveaddons.http.HttpConfig;

/**
 * A request whose answer is read as text.
 */
public class HttpRequest extends BaseHttpRequest<String> {

    public HttpRequest(String path, RequestMethod method) {
        this(path, method, null);
    }

    public HttpRequest(String path, RequestMethod method, HttpConfig config) {
        super(path, method, config);
    }
}
