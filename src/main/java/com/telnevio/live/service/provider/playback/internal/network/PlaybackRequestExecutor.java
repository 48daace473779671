/*
 * Sends playback requests through the shared HttpClient and routes the response headers and string
 * body to PlaybackJSONParser. Results come back either asynchronously through a ResultCallback or
 * synchronously as a returned ResponseResult.
 */
package com.telnevio.live.service.provider.playback.internal.network;

import com.telnevio.liveaddons.http.HttpClient;
import com.telnevio.liveaddons.http.ResponseCallback;
import com.telnevio.liveaddons.http.request.BaseHttpRequest;

import callback.ResultCallback;

import response.ResponseResult;

import response.HttpResponse;

public class PlaybackRequestExecutor {

    public static <T> void execute(BaseHttpRequest<String> request, final Class<T> clz, ResultCallback cb) {
        HttpClient.getInstance().execute(request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(HttpResponse<String> response) {
                // On success the headers, body, target class and callback all go to the parser,
                // which reports the result.
                PlaybackJSONParser.get().parse(response.getHeaders(), response.getBody(),
                        clz, cb);
            }

            @Override
            public void onFailed(HttpResponse<String> response) {
                // On failure the response itself is not passed on. The callback is told with a
                // null argument, and nothing happens when cb is null.
                if (cb != null) {
                    cb.onNetworkFailed(null);
                }
            }
        });
    }

    /**
     * Blocks the calling thread until the response arrives. Exceptions from the client or the
     * parser propagate to the caller.
     */
    public static <T> ResponseResult executeSync(BaseHttpRequest<String> request, Class<T> clz)
            throws Exception {
        HttpResponse<String> response = HttpClient.getInstance().execute(request);
        return PlaybackJSONParser.get().parseSync(response.getHeaders(),
                response.getBody(), clz);
    }
}
