package com.telnevio.live.service.provider.watch;

import android.content.Context;

import com.telnevio.live.service.base.sdk.base.IInitialize;
import com.telnevio.live.service.base.sdk.base.ILoadMore2;
import com.telnevio.live.service.base.sdk.base.Refreshable2;
import com.telnevio.live.service.base.sdk.base.Releasable;

import ui.paging.PagedView;
import ui.paging.ListLoadCallback;

/**
 * 看过同款  客户端 服务类
 */
public interface IHXLWatchService extends IInitialize<HXLWatchConfig>,
        Releasable,
        Refreshable2<HXLLoadWatchParams, HXLWatch>,
        ILoadMore2<HXLLoadWatchParams, HXLWatch> {

    /**
     * description：服务初始化
     *
     * @param ctx    Context
     * @param config HXLWatchConfig
     */
    void initializeService(Context ctx, HXLWatchConfig config);

    /**
     * description：刷新接口
     */
    void refresh(HXLLoadWatchParams o);

    /**
     * description：加载更多接口
     */
    void loadMore(HXLLoadWatchParams o);

    /**
     * description：添加刷新回调
     *
     * @param loadCallback ListLoadCallback<HXLWatch>
     */
    @Override
    void addRefreshCallback(ListLoadCallback<HXLWatch> loadCallback);

    /**
     * description：移除刷新回调
     *
     * @param loadCallback ListLoadCallback<HXLWatch>
     */
    @Override
    void removeRefreshCallback(ListLoadCallback<HXLWatch> loadCallback);

    /**
     * description：添加加载更多回调
     *
     * @param loadMoreCallback PagedView<HXLWatch>
     */
    @Override
    void addLoadMoreCallback(PagedView<HXLWatch> loadMoreCallback);

    /**
     * description：移除加载更多回调
     *
     * @param loadMoreCallback PagedView<HXLWatch>
     */
    @Override
    void removeLoadMoreCallback(PagedView<HXLWatch> loadMoreCallback);

    /**
     * description：资源释放接口
     */
    @Override
    void releaseService();
}
