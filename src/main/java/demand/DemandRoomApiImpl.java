/*
 * Fetches the demand info by handing the request to LiveRoomApi.getDemandRoomInfo and mapping its
 * three outcomes onto the caller's Callback2. A payload of the expected room-info type becomes
 * onSuccess, and every other outcome becomes onFailed with an ErrorInfo. Each branch checks the
 * callback for null first, so a request sent with no callback still goes out, but its answer is
 * dropped.
 */
package demand;

import app.liveroom.LiveRoomApi;

import com.telnevio.liveaddons.core.base.Callback2;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.http.Headers;
import com.telnevio.priratia.lib.sdk.room.demand.HXLPriraTiaDemandRoomInfo;

import callback.ResultCallback;
import response.ResponseResult;

/**
 * Fetches the demand room info, with the same error codes as joining a live room: the server's
 * code, -10002 for an answer that does not parse, -10001 for a network failure.
 */
public class DemandRoomApiImpl implements DemandRoomApi {

    public static final String TAG = DemandRoomApiImpl.class.getSimpleName();

    @Override
    public void getDemandInfo(DemandInfoRequest request, Callback2<HXLPriraTiaDemandRoomInfo> callback) {
        Logger.info(TAG, "getDemandInfo params=" + request);
        LiveRoomApi.getDemandRoomInfo(request, new ResultCallback() {
            @Override
            public void onBusinessSuccess(Headers headers, ResponseResult responseResult) {
                // A null result and a payload of another type end the same way, both reported as
                // the parse error.
                Object data = responseResult != null ? responseResult.getData() : null;
                if (callback == null) {
                    return;
                }
                if (data instanceof HXLPriraTiaDemandRoomInfo) {
                    callback.onSuccess((HXLPriraTiaDemandRoomInfo) data);
                } else {
                    callback.onFailed(new ErrorInfo(-10002, "parse response error"));
                }
            }

            @Override
            public void onBusinessFailed(ResponseResult responseResult) {
                if (callback != null) {
                    // With no result object there is no server code to pass on, so -10000 is
                    // reported with no message.
                    callback.onFailed(responseResult != null
                            ? new ErrorInfo(responseResult.getCode(), responseResult.getMessage())
                            : new ErrorInfo(-10000, null));
                }
            }

            @Override
            public void onNetworkFailed(String errorMessage) {
                if (callback != null) {
                    // The transport's message is not passed on, so every network failure reports
                    // the same fixed text.
                    callback.onFailed(new ErrorInfo(-10001, "network error"));
                }
            }
        });
    }
}
