/*
 * Adapter from ResultCallback to Callback2 that maps each of the three outcomes onto onSuccess or
 * onFailed.
 */
package com.telnevio.liveaddons.core.base;

import com.telnevio.liveaddons.http.Headers;

import callback.ResultCallback;
import response.ResponseResult;

/**
 * Turns the business callbacks of a request into a Callback2: the parsed data on success, the
 * server's code and message on a business failure, -10001 on a network failure.
 */
public class ApiCallbackAdapter<T> implements ResultCallback<T> {

    /**
     * May be null; every handler then does nothing.
     */
    private final Callback2<T> callback;

    public ApiCallbackAdapter(Callback2<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onBusinessSuccess(Headers headers, ResponseResult result) {
        if (callback != null) {
            // Unchecked cast: the data's type isn't checked here, so a mismatch surfaces only
            // where the caller uses it; a null result gives null data.
            callback.onSuccess(result != null ? (T) result.getData() : null);
        }
    }

    @Override
    public void onBusinessFailed(ResponseResult result) {
        if (callback != null) {
            // A business failure with no result is reported as -10000 with no message.
            callback.onFailed(result != null ? new ErrorInfo(result.getCode(), result.getMessage())
                    : new ErrorInfo(-10000, null));
        }
    }

    @Override
    public void onNetworkFailed(String message) {
        if (callback != null) {
            // The message passed in is dropped; callers always get the same text.
            callback.onFailed(new ErrorInfo(-10001, "network error"));
        }
    }
}
