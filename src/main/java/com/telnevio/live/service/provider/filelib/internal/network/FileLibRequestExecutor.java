/*
 * Runs file-library HTTP requests through the shared HttpClient and turns string bodies into typed
 * results with FileLibJSONParser, either asynchronously through a ResultCallback or blocking
 * through executeSync.
 */
package com.telnevio.live.service.provider.filelib.internal.network;

import com.telnevio.liveaddons.http.HttpClient;
import com.telnevio.liveaddons.http.ResponseCallback;
import com.telnevio.liveaddons.http.request.BaseHttpRequest;

import callback.ResultCallback;

import response.ResponseResult;

import response.HttpResponse;

public class FileLibRequestExecutor {
    public static <T> void execute(BaseHttpRequest<String> request, final Class<T> payloadClz, final ResultCallback<T> callback) {
        HttpClient.getInstance().execute(request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(HttpResponse<String> response) {
                // The parser decodes headers and body and drives the callback's success or
                // business-failure path.
                FileLibJSONParser.get().parse(response.getHeaders(), response.getBody(), payloadClz, callback);
            }

            @Override
            public void onFailed(HttpResponse<String> response) {
                // An HTTP failure is reported with no message, and the callback may be null.
                if (callback != null) {
                    callback.onNetworkFailed(null);
                }
            }
        });
    }

    /**
     * Blocks the calling thread; any exception from the client or the parser propagates to the
     * caller.
     */
    public static <T> ResponseResult executeSync(BaseHttpRequest<String> request, final Class<T> payloadClz) throws Exception {
        HttpResponse<String> response = HttpClient.getInstance().execute(request);
        return FileLibJSONParser.get().parseSync(response.getHeaders(), response.getBody(), payloadClz);
    }
}
