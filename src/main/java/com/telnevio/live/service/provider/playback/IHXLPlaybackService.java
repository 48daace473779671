/*
 * Declares the playback service contract: initialize with a page size, fetch the first page with
 * refresh or following pages with loadMore, receive results through registered listeners, bump a
 * view count, and release.
 */
package com.telnevio.live.service.provider.playback;

import android.content.Context;

import com.telnevio.live.service.base.sdk.base.IInitialize;
import com.telnevio.live.service.base.sdk.base.ILoadMore;
import com.telnevio.live.service.base.sdk.base.Refreshable;
import com.telnevio.live.service.base.sdk.base.Releasable;

import ui.paging.ListLoadCallback;
import ui.paging.PagedView;

/**
 * ClassName: IHXLPlaybackService
 * Function: 定义录播相关的各种操作
 */
public interface IHXLPlaybackService extends
        IInitialize<HXLPlaybackConfig>,
        Releasable,
        Refreshable<HXLPlaybackInfo>,
        ILoadMore<HXLPlaybackInfo> {

    /**
     * Load-more listeners are PagedView instances, while refresh listeners below are
     * ListLoadCallback instances.
     */
    @Override
    void addLoadMoreCallback(PagedView<HXLPlaybackInfo> callback);

    @Override
    void addRefreshCallback(ListLoadCallback<HXLPlaybackInfo> callback);

    /**
     * 增加录播的浏览次数
     */
    void increaseViewTimes(HXLIncreaseViewTimesParams params, IncreaseViewTimesCallback callback);

    void initializeService(Context context, HXLPlaybackConfig config);

    @Override
    void loadMore();

    @Override
    void refresh();

    @Override
    void releaseService();

    @Override
    void removeLoadMoreCallback(PagedView<HXLPlaybackInfo> callback);

    @Override
    void removeRefreshCallback(ListLoadCallback<HXLPlaybackInfo> callback);

    /**
     * Delivered to IncreaseViewTimesCallback; the implementation sets succeed to true and echoes
     * the requested playbackId.
     */
    class IncreaseViewTimesResult {

        public boolean succeed; // 是否操作成功
        public int playbackId;  // 录播ID
    }

    interface IncreaseViewTimesCallback {

        void onIncreaseViewTimesResult(IncreaseViewTimesResult result);
    }
}
