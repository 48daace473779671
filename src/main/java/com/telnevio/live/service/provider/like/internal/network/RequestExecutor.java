/*
 * Sends a request through the shared HttpClient and reports a failed response to the caller's
 * callback as a generic network error.
 */
package com.telnevio.live.service.provider.like.internal.network;

import com.telnevio.liveaddons.http.HttpClient;
import com.telnevio.liveaddons.http.ResponseCallback;
import com.telnevio.liveaddons.http.request.BaseHttpRequest;

import callback.ResultCallback;

import response.HttpResponse;

public class RequestExecutor {

    public static <T> void execute(BaseHttpRequest<String> HRequest, final Class<T> dataType, final ResultCallback callback) {
        // Sends with no delay.
        execute(HRequest, dataType, callback, 0);
    }

    /**
     * delayMillis is passed to HttpClient together with the request; a null callback is allowed,
     * and failures are then dropped silently.
     */
    public static <T> void execute(BaseHttpRequest<String> HRequest, final Class<T> dataType, final ResultCallback callback, final int delayMillis) {
        HttpClient.getInstance().execute(HRequest, new ResponseCallback<String>() {
            @Override
            public void onSucceed(HttpResponse<String> response) {

            }

            @Override
            public void onFailed(HttpResponse<String> response) {
                if (callback != null) {
                    // Every failure gives the same fixed message, so the response details do not
                    // reach the caller.
                    callback.onNetworkFailed("network error");
                }
            }
        }, delayMillis);
    }

}
