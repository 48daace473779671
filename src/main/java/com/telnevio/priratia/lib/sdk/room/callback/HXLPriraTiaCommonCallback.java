/*
 * Result callback for room enter, exit and info reload: onSuccess has no data, onError gets an
 * ErrorInfo.
 */
package com.telnevio.priratia.lib.sdk.room.callback;

import com.telnevio.liveaddons.core.base.ErrorInfo;

public interface HXLPriraTiaCommonCallback {

    /**
     * 接口调用成功回调
     */
    void onSuccess();

    /**
     * 请求错误
     * @param error
     */
    void onError(ErrorInfo error);
}
