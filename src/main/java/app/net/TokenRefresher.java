/*
 * Requests a new SDK token through LiveRoomApi.getSdkToken and reports the outcome to the one
 * Callback2 given at construction. A busy flag is set before the request and cleared by
 * onRefreshFailed or onRefreshSuccess, so overlapping refreshToken calls are dropped. The last
 * accepted token is kept in mCurrentToken, and a response repeating it is reported as a failure.
 */
package app.net;

import android.text.TextUtils;

import callback.ResultCallback;
import com.telnevio.liveaddons.core.base.Callback2;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.http.Headers;
import app.liveroom.LiveRoomApi;
import app.login.AccountInfo;
import response.ResponseResult;
import token.TokenApi;

public class TokenRefresher implements TokenApi {

    /**
     * Assigned in the constructor, so it stays null until the first instance is created.
     */
    public static String TAG;

    /**
     * Starts null, so the first non-empty token received always differs from it and is accepted.
     */
    public String mCurrentToken;

    public Callback2<RefreshResult> mCallback;

    public boolean mIsRefreshing;

    public TokenRefresher(Callback2<RefreshResult> callback) {
        TAG = TokenRefresher.class.getSimpleName();
        mCallback = callback;
    }

    @Override
    public void refreshToken(RefreshParams param) {
        Logger.info(TAG, "refreshToken params=" + param);
        // A call made while a request is pending is dropped without any callback, and that
        // includes calls made from inside the callback, because the flag is cleared only after the
        // callback returns.
        if (mIsRefreshing) {
            Logger.warn(TAG, "refreshToken is requesting");
            return;
        }
        // Checked after the busy flag, so a null param is ignored and leaves the flag unset.
        if (param == null) {
            Logger.warn(TAG, "refreshToken params is null");
            return;
        }
        mIsRefreshing = true;
        LiveRoomApi.getSdkToken(param, new ResultCallback() {

            @Override
            public void onBusinessSuccess(Headers headers, ResponseResult responseResult) {
                Object data = responseResult != null ? responseResult.getData() : null;
                if (data instanceof AccountInfo) {
                    AccountInfo accountInfo = (AccountInfo) data;
                    // The new token is read from getUserId of the returned AccountInfo.
                    String newToken = accountInfo.getUserId();
                    if (TextUtils.isEmpty(newToken)) {
                        onRefreshFailed(new ErrorInfo(-10000, "getBulletToken response token is null"));
                    } else {
                        // Example: with mCurrentToken "a", a reply of "b" stores "b" and reports
                        // success; a second reply of "b" is then reported as failure -10000.
                        if (!newToken.equals(mCurrentToken)) {
                            mCurrentToken = newToken;
                            onRefreshSuccess(new RefreshResult(accountInfo));
                        } else {
                            onRefreshFailed(new ErrorInfo(-10000, "getBulletToken newToken is equals to mCurrentToken"));
                        }
                    }
                } else {
                    // Covers a null result, null data and any data that is not an AccountInfo.
                    onRefreshFailed(new ErrorInfo(-10002, "parse response error"));
                }
            }

            @Override
            public void onNetworkFailed(String reason) {
                // Any network failure maps to the fixed code -10001; the reason text is not passed
                // on.
                onRefreshFailed(new ErrorInfo(-10001, "network error"));
            }

            @Override
            public void onBusinessFailed(ResponseResult responseResult) {
                // These defaults apply only when responseResult is null; otherwise the server's
                // code and message go to the callback as they are.
                int errCode = -10000;
                String errMsg = null;
                if (responseResult != null) {
                    errCode = responseResult.getCode();
                    errMsg = responseResult.getMessage();
                }
                onRefreshFailed(new ErrorInfo(errCode, errMsg));
            }
        });
    }

    public final void onRefreshFailed(ErrorInfo errInfo) {
        if (mCallback != null) {
            mCallback.onFailed(errInfo);
        }
        // The flag is cleared on both the failure and success paths, so one answer always frees
        // the refresher for the next request.
        mIsRefreshing = false;
    }

    public final void onRefreshSuccess(RefreshResult result) {
        if (mCallback != null) {
            mCallback.onSuccess(result);
        }
        mIsRefreshing = false;
    }
}
