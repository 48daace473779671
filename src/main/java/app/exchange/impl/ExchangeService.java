/*
 * Implements Exchanger by calling LiveRoomApi.getDemandRoomConfig and mapping its ResultCallback
 * outcome to Callback2, the same way AltExchangeService maps the result of getExchangeInfo.
 * onSuccess is called only when the response data is a SimpleRoomInfo; all other outcomes become
 * onFailed with an ErrorInfo. A null callback turns every outcome into a no-op.
 */
package app.exchange.impl;

import app.exchange.Exchanger;
import app.exchange.Exchanger.ExchangeParams;
import app.liveroom.LiveRoomApi;

import com.telnevio.liveaddons.core.base.Callback2;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.http.Headers;

import callback.ResultCallback;
import response.ResponseResult;
import app.login.SimpleRoomInfo;

public class ExchangeService implements Exchanger {

    /**
     * Static, so it stays null until the first instance is built, and each constructor call writes
     * it again.
     */
    public static String TAG;

    public ExchangeService() {
        TAG = ExchangeService.class.getSimpleName();
    }

    @Override
    public void exchange(ExchangeParams params, final Callback2<SimpleRoomInfo> callback) {
        Logger.debug(TAG, "exchange params=" + params);
        LiveRoomApi.getDemandRoomConfig(params, new ResultCallback() {
            @Override
            public void onBusinessFailed(ResponseResult responseResult) {
                // A failure with no ResponseResult is reported as code -10000 with a null message.
                int code = responseResult != null ? responseResult.getCode() : -10000;
                String message = responseResult != null ? responseResult.getMessage() : null;

                if (callback != null) {
                    callback.onFailed(new ErrorInfo(code, message));
                }
            }

            @Override
            public void onBusinessSuccess(Headers headers, ResponseResult responseResult) {
                Object data = responseResult != null ? responseResult.getData() : null;
                // Data of any other type, including null, is reported as -10002 "parse response
                // error".
                if(data instanceof SimpleRoomInfo) {
                    if (callback != null) {
                        callback.onSuccess((SimpleRoomInfo) data);
                    }
                }else {
                    if (callback != null) {
                        callback.onFailed(new ErrorInfo(-10002, "parse response error"));
                    }
                }
            }

            @Override
            public void onNetworkFailed(String s) {
                // The network error text s is dropped; the caller always sees -10001 "network
                // error".
                if (callback != null) {
                    callback.onFailed(new ErrorInfo(-10001, "network error"));
                }
            }
        });
    }
}
