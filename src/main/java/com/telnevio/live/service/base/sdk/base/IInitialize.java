package com.telnevio.live.service.base.sdk.base;

import android.content.Context;

/**
 * 服务接口基类：用于服务初始化
 */
public interface IInitialize<P> {

    /**
     * Gives a service its Context and a typed parameter object.
     */
    void initializeService(Context context, P params);
}
