package com.telnevio.live.service.base.sdk.base;

/**
 * 服务接口基类：用于释放服务
 */
public interface Releasable {

    /**
     * Single hook through which a service releases what it holds.
     */
    void releaseService();
}
