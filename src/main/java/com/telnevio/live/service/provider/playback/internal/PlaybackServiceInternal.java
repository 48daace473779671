/*
 * Implements the playback service on top of HXLBaseService. initializeService builds one
 * PlaybackPagingLoader and one set of load params from the room config. refresh and loadMore
 * delegate to that loader, whose outcomes come back through mRefreshCallback and mLoadMoreCallback
 * and are fanned out to the registered listener lists. Every public operation except
 * getServiceName first passes checkInitialized and returns silently when that check fails.
 * releaseService drops the loader and params but keeps both listener lists.
 */
package com.telnevio.live.service.provider.playback.internal;

import android.content.Context;

import com.telnevio.live.service.base.sdk.HXLBaseService;
import com.telnevio.live.service.provider.playback.HXLIncreaseViewTimesParams;
import com.telnevio.live.service.provider.playback.HXLPlaybackConfig;
import com.telnevio.live.service.provider.playback.HXLPlaybackInfo;
import com.telnevio.live.service.provider.playback.IHXLPlaybackService;
import com.telnevio.live.service.provider.playback.internal.network.PlaybackRequest;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.paging.PageInfo;
import com.telnevio.liveaddons.core.utils.ListUtil;
import com.telnevio.liveaddons.core.utils.Logger;

import ui.paging.ListLoadCallback;
import ui.paging.LoadMoreCallback;
import ui.paging.PagedView;
import ui.paging.RefreshCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: PlaybackServiceInternal
 * Function: 录播相关操作
 */
public class PlaybackServiceInternal extends HXLBaseService implements IHXLPlaybackService {

    /**
     * Kept after release; a later initializeService replaces it.
     */
    public HXLPlaybackConfig mConfig;

    public PlaybackPagingLoader mPlaybackPagingLoader;
    public PlaybackPagingLoadParams mPlaybackPagingLoadParams;

    public List<ListLoadCallback<HXLPlaybackInfo>> mRefreshCallbackList = new ArrayList<>();
    public List<PagedView<HXLPlaybackInfo>> mLoadMoreCallbackList = new ArrayList<>();

    public PlaybackServiceInternal(BaseServiceParamsCallback serviceParamsCallback) {
        super(serviceParamsCallback);
    }

    @Override
    public void initializeService(Context context, HXLPlaybackConfig config) {

        Logger.info(getServiceName(), "initializeService");
        // A second call is ignored even with a different config, so release first to apply a new
        // page size.
        if (initialized) {
            Logger.info(getServiceName(), "HXLPlaybackService has initialized!");
            return;
        }

        // context must be non-null; only its application context is kept.
        this.mAppContext = context.getApplicationContext();
        this.mConfig = config;
        // mConfig is assigned first because the loader captures it here. The two callback fields
        // are already set by field initializers, which run at construction.
        this.mPlaybackPagingLoader = createPlaybackPagingLoader();
        this.mPlaybackPagingLoadParams = createPlaybackPagingLoadParams();

        initialized = true;
    }

    @Override
    public void releaseService() {

        Logger.info(getServiceName(), "releaseService");
        if (!checkInitialized()) {
            return;
        }

        mPlaybackPagingLoader = null;
        mPlaybackPagingLoadParams = null;

        // Listeners registered before release remain in their lists, so they are notified again
        // after a later initializeService.
        initialized = false;
    }

    @Override
    public void refresh() {
        if (!checkInitialized()) {
            return;
        }

        // Reloads with the params captured at initialization, so a later change to the room config
        // does not reach them.
        mPlaybackPagingLoader.refresh(mPlaybackPagingLoadParams);
    }

    @Override
    public void addRefreshCallback(ListLoadCallback<HXLPlaybackInfo> callback) {
        if (!checkInitialized()) {
            return;
        }

        // Null and an already registered callback (compared by equals) are ignored, so each
        // listener is notified once per event.
        if (callback != null && !mRefreshCallbackList.contains(callback)) {
            mRefreshCallbackList.add(callback);
        }
    }

    @Override
    public void removeRefreshCallback(ListLoadCallback<HXLPlaybackInfo> callback) {
        if (!checkInitialized()) {
            return;
        }

        // Removes the first equal entry; an unknown or null callback leaves the list unchanged.
        mRefreshCallbackList.remove(callback);
    }

    @Override
    public void loadMore() {
        if (!checkInitialized()) {
            return;
        }

        mPlaybackPagingLoader.loadMore(mPlaybackPagingLoadParams);
    }

    @Override
    public void addLoadMoreCallback(PagedView<HXLPlaybackInfo> callback) {
        if (!checkInitialized()) {
            return;
        }

        if (callback != null && !mLoadMoreCallbackList.contains(callback)) {
            mLoadMoreCallbackList.add(callback);
        }
    }

    @Override
    public void removeLoadMoreCallback(PagedView<HXLPlaybackInfo> callback) {

        if (!checkInitialized()) {
            return;
        }

        mLoadMoreCallbackList.remove(callback);
    }

    @Override
    public void increaseViewTimes(HXLIncreaseViewTimesParams params, IncreaseViewTimesCallback callback) {
        if (!checkInitialized()) {
            return;
        }

        if (params == null) {
            Logger.warn(getServiceName(), "increaseViewTimes params is null");
            return;
        }

        PlaybackRequest.IncreaseViewTimesParams requestParams = new PlaybackRequest.IncreaseViewTimesParams();
        requestParams.playbackId = params.playbackId;
        // Only playbackId is sent, and liveRecordSign is not forwarded. The request gets no
        // callback, so its outcome is never observed here.
        PlaybackRequest.increaseViewTimes(requestParams, null);

        // The callback runs synchronously with succeed set to true, whatever happens to the
        // request; for example, playbackId 15 yields a result with succeed true and playbackId 15.
        if (callback != null) {
            IncreaseViewTimesResult result = new IncreaseViewTimesResult();
            result.succeed = true;
            result.playbackId = params.playbackId;
            callback.onIncreaseViewTimesResult(result);
        }
    }

    @Override
    public String getServiceName() {
        return PlaybackServiceConstants.TAG;
    }

    private PlaybackPagingLoadParams createPlaybackPagingLoadParams() {
        PlaybackPagingLoadParams params = new PlaybackPagingLoadParams();
        // Both values are copied once, at initialization.
        params.roomId = getServiceRoomConfig().roomId;
        params.roomType = getServiceRoomConfig().roomType;
        return params;
    }

    private PlaybackPagingLoader createPlaybackPagingLoader() {
        PlaybackPagingLoader loader = new PlaybackPagingLoader(getServiceUserConfig(), getServiceRoomConfig(), mConfig);
        loader.setRefreshCallback(mRefreshCallback);
        loader.setLoadMoreCallback(mLoadMoreCallback);
        return loader;
    }

    /**
     * Passes loader refresh events to every registered ListLoadCallback in registration order.
     * Listeners must not add or remove callbacks during a notification, since the ArrayList is
     * iterated directly.
     */
    public RefreshCallback<PlaybackPagingLoadParams, HXLPlaybackInfo> mRefreshCallback = new RefreshCallback<PlaybackPagingLoadParams, HXLPlaybackInfo>() {
        @Override
        public void onRefreshCancel(PlaybackPagingLoadParams params) {
            // A cancelled refresh is reported to listeners as onLoading, not as an error.
            if (ListUtil.isListNotEmpty(mRefreshCallbackList)) {
                for (ListLoadCallback<HXLPlaybackInfo> callback : mRefreshCallbackList) {
                    callback.onLoading();
                }
            }
        }

        @Override
        public void onRefreshFailed(PlaybackPagingLoadParams params, ErrorInfo error) {
            if (ListUtil.isListNotEmpty(mRefreshCallbackList)) {
                for (ListLoadCallback<HXLPlaybackInfo> callback : mRefreshCallbackList) {
                    callback.onError(error);
                }
            }
        }

        @Override
        public void onRefreshSuccess(PlaybackPagingLoadParams params, List<HXLPlaybackInfo> list, PageInfo page) {
            // list is passed on as the loader delivers it, with no null check.
            if (ListUtil.isListNotEmpty(mRefreshCallbackList)) {
                for (ListLoadCallback<HXLPlaybackInfo> callback : mRefreshCallbackList) {
                    callback.onDataLoaded(list, page);
                }
            }
        }
    };

    /**
     * Same fan-out for load-more events, this time to the PagedView listeners.
     */
    public LoadMoreCallback<PlaybackPagingLoadParams, HXLPlaybackInfo> mLoadMoreCallback = new LoadMoreCallback<PlaybackPagingLoadParams, HXLPlaybackInfo>() {
        @Override
        public void onLoadMoreCancel(PlaybackPagingLoadParams params) {
            // A cancelled load-more shows the loading state on each view.
            if (ListUtil.isListNotEmpty(mLoadMoreCallbackList)) {
                for (PagedView<HXLPlaybackInfo> callback : mLoadMoreCallbackList) {
                    callback.showLoading();
                }
            }
        }

        @Override
        public void onLoadMoreFailed(PlaybackPagingLoadParams params, ErrorInfo error) {
            if (ListUtil.isListNotEmpty(mLoadMoreCallbackList)) {
                for (PagedView<HXLPlaybackInfo> callback : mLoadMoreCallbackList) {
                    callback.showError(error);
                }
            }
        }

        @Override
        public void onLoadMoreSuccess(PlaybackPagingLoadParams params, List<HXLPlaybackInfo> list, PageInfo page) {
            if (ListUtil.isListNotEmpty(mLoadMoreCallbackList)) {
                for (PagedView<HXLPlaybackInfo> callback : mLoadMoreCallbackList) {
                    callback.showData(list, page);
                }
            }
        }
    };
}
