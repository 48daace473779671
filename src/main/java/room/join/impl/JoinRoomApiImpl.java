/*
 * Joins a room by logging the request and passing it to LiveRoomApi.joinLiveRoom, then turning
 * each ResultCallback outcome into one Callback2 call. A business success whose data is room info
 * becomes onSuccess. Every other outcome becomes onFailed with an ErrorInfo: -10002 for data of
 * any other type, the server's own code for a business failure, and -10001 for a network failure.
 */
package room.join.impl;

import com.telnevio.liveaddons.core.base.Callback2;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.http.Headers;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoomInfo;

import callback.ResultCallback;
import app.liveroom.LiveRoomApi;
import response.ResponseResult;
import room.join.JoinRoomApi;

/**
 * 加入房间
 */
public class JoinRoomApiImpl implements JoinRoomApi {

    /**
     * Static but assigned in the constructor, so it stays null until the first instance is created
     * and is shared by all instances.
     */
    public static String TAG;

    public JoinRoomApiImpl() {
        TAG = JoinRoomApiImpl.class.getSimpleName();
    }

    @Override
    public void join(JoinRoomRequest params, Callback2<HXLPriraTiaLiveRoomInfo> callback) {
        Logger.log(TAG, "join params=" + params);
        LiveRoomApi.joinLiveRoom(params, new ResultCallback() {
            @Override
            public void onBusinessSuccess(Headers headers, ResponseResult responseResult) {
                // Success requires a non-null result whose data is HXLPriraTiaLiveRoomInfo.
                // Anything else reports -10002. A null callback silently drops every outcome.
                Object data = responseResult != null ? responseResult.getData() : null;
                if (data instanceof HXLPriraTiaLiveRoomInfo) {
                    if (callback != null) {
                        callback.onSuccess((HXLPriraTiaLiveRoomInfo) data);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(new ErrorInfo(-10002, "parse response error"));
                    }
                }
            }

            @Override
            public void onBusinessFailed(ResponseResult responseResult) {
                // With no result object, the failure falls back to code -10000 with a null
                // message.
                int code = responseResult != null ? responseResult.getCode() : -10000;
                String message = responseResult != null ? responseResult.getMessage() : null;
                if (callback != null) {
                    callback.onFailed(new ErrorInfo(code, message));
                }
            }

            @Override
            public void onNetworkFailed(String errorMessage) {
                if (callback != null) {
                    // The transport's errorMessage is dropped, so callers only ever see this fixed
                    // code and text.
                    callback.onFailed(new ErrorInfo(-10001, "network error"));
                }
            }
        });


    }
}
