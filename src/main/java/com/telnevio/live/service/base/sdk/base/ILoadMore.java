package com.telnevio.live.service.base.sdk.base;

import ui.paging.PagedView;

/**
 * 服务接口基类：用于加载更多
 */
public interface ILoadMore<E> {

    /**
     * Paging contract: a parameterless loadMore plus registration of PagedView listeners.
     */
    void loadMore();

    void addLoadMoreCallback(PagedView<E> callback);

    void removeLoadMoreCallback(PagedView<E> callback);

}
