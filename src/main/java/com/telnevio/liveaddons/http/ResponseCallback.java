/*
 * Base for request callbacks; a subclass overrides only the outcome it cares about, and the one it
 * leaves alone does nothing.
 */
package com.telnevio.liveaddons.http;

import response.HttpResponse;

/**
 * Outcome of one request: onSucceed for an HTTP 2xx answer, onFailed for any other answer or when
 * no answer came. Both are called on the client's worker thread and do nothing by default.
 */
public abstract class ResponseCallback<T> {

    public void onSucceed(HttpResponse<T> response) {
    }

    public void onFailed(HttpResponse<T> response) {
    }
}
