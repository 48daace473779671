/*
 * Receives the result of a single product lookup: either the product or error info.
 */
package com.telnevio.live.service.provider.product;

import com.telnevio.liveaddons.core.base.ErrorInfo;

/**
 * 描述：获取商品回调
 */
public interface HXLGetProductCallback {

    void onGetProductSuccess(HXLProduct product);

    void onGetProductFailed(ErrorInfo errorInfo);
}
