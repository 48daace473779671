package com.telnevio.live.service.base.sdk.base;

import ui.paging.PagedView;

/**
 * 服务接口基类：用于加载更多
 */
public interface ILoadMore2<P, E> {

    /**
     * Paging contract like ILoadMore, except that loadMore takes a typed parameter object.
     */
    void loadMore(P params);

    void addLoadMoreCallback(PagedView<E> callback);

    void removeLoadMoreCallback(PagedView<E> callback);

}
