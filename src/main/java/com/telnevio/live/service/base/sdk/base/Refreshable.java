package com.telnevio.live.service.base.sdk.base;

import ui.paging.ListLoadCallback;

/**
 * 服务接口基类：用于刷新
 */
public interface Refreshable<E> {

    /**
     * Refresh contract: a parameterless refresh plus add and remove of ListLoadCallback listeners.
     */
    void refresh();

    void addRefreshCallback(ListLoadCallback<E> callback);

    void removeRefreshCallback(ListLoadCallback<E> callback);
}
