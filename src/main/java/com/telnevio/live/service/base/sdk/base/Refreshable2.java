package com.telnevio.live.service.base.sdk.base;

import ui.paging.ListLoadCallback;

/**
 * 服务接口基类：用于刷新
 */
public interface Refreshable2<P, E> {

    /**
     * Refresh contract like Refreshable, except that refresh takes a typed parameter object.
     */
    void refresh(P params);

    void addRefreshCallback(ListLoadCallback<E> callback);

    void removeRefreshCallback(ListLoadCallback<E> callback);
}
