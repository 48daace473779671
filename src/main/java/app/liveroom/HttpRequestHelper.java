/*
 * Sends a request through the shared HttpClient with a retry count. On success it passes the
 * headers, body and target class to the JsonResponseParser singleton together with the caller's
 * listener. On failure it reports a localized network error, but only if a listener was given.
 */
package app.liveroom;

import app.sdk.PriraTiaSdk;
import com.telnevio.liveaddons.http.HttpClient;
import com.telnevio.liveaddons.http.ResponseCallback;
import com.telnevio.liveaddons.http.request.BaseHttpRequest;
import com.telnevio.priratia.lib.R;

import callback.ResultCallback;
import response.HttpResponse;

public class HttpRequestHelper  {

    /**
     * Sends with a retry count of 0.
     */
    public static <T> void send(BaseHttpRequest<String> request, final Class<T> clazz, final ResultCallback listener) {
        sendRequest(request, clazz, listener, 0);
    }

    public static <T> void sendRequest(BaseHttpRequest<String> request, final Class<T> clazz, final ResultCallback listener, int retryCnt) {
        HttpClient.getInstance().execute(request, new ResponseCallback<String>() {
            @Override
            public void onSucceed(HttpResponse<String> response) {
                // parse is inherited from ResponseParser; clazz tells it which model type to fill.
                JsonResponseParser.getInstance().parse(response.getHeaders(), response.getBody(), clazz, listener);
            }

            @Override
            public void onFailed(HttpResponse<String> response) {
                if (listener != null) {
                    String errMessage = ((PriraTiaSdk) null).getAppContext().getString(R.string.hxl_core_network_request_failed);
                    listener.onNetworkFailed(errMessage);
                }
            }
        }, retryCnt);
    }

}
