/*
 * Public playback service that forwards each playback method to a PlaybackServiceInternal
 * instance. That instance is created on first use with the params callback the base class received
 * in the constructor. Initialization, refresh and load-more registration, paging, view-count
 * increases and release all happen in the internal instance. The only thing this class supplies
 * itself is the service name.
 */
package com.telnevio.live.service.provider.playback.sdk;

import android.content.Context;

import com.telnevio.live.service.base.sdk.HXLBaseService;
import com.telnevio.live.service.provider.playback.HXLIncreaseViewTimesParams;
import com.telnevio.live.service.provider.playback.HXLPlaybackConfig;
import com.telnevio.live.service.provider.playback.HXLPlaybackInfo;
import com.telnevio.live.service.provider.playback.IHXLPlaybackService;
import com.telnevio.live.service.provider.playback.internal.PlaybackServiceInternal;

import ui.paging.PagedView;
import ui.paging.ListLoadCallback;

public class HXLPlaybackServiceImpl extends HXLBaseService implements IHXLPlaybackService {

    /**
     * Null until the first forwarded call. Because the field is public, a value assigned from
     * outside replaces the lazily created instance.
     */
    public IHXLPlaybackService mInternal;

    public HXLPlaybackServiceImpl(BaseServiceParamsCallback callback) {
        super(callback);
    }

    /**
     * Every forwarded method goes through here, so the internal instance is built by whichever
     * call comes first, not only by initializeService.
     */
    private IHXLPlaybackService getInternal() {
        if (mInternal == null) {
            mInternal = new PlaybackServiceInternal(mBaseServiceParamsCallback);
        }

        return mInternal;
    }

    @Override
    public String getServiceName() {
        return "HXLPlaybackService";
    }

    @Override
    public void initializeService(Context ctx, HXLPlaybackConfig config) {
        getInternal().initializeService(ctx, config);
    }

    @Override
    public void addLoadMoreCallback(PagedView<HXLPlaybackInfo> callback) {
        getInternal().addLoadMoreCallback(callback);
    }

    @Override
    public void addRefreshCallback(ListLoadCallback<HXLPlaybackInfo> callback) {
        getInternal().addRefreshCallback(callback);
    }

    @Override
    public void refresh() {
        getInternal().refresh();
    }

    @Override
    public void loadMore() {
        getInternal().loadMore();
    }

    @Override
    public void removeLoadMoreCallback(PagedView<HXLPlaybackInfo> callback) {
        getInternal().removeLoadMoreCallback(callback);
    }

    @Override
    public void removeRefreshCallback(ListLoadCallback<HXLPlaybackInfo> callback) {
        getInternal().removeRefreshCallback(callback);
    }

    @Override
    public void releaseService() {
        // Release also goes through getInternal, so calling it first creates an internal instance
        // only to release it. mInternal keeps its reference afterwards.
        getInternal().releaseService();
    }

    @Override
    public void increaseViewTimes(HXLIncreaseViewTimesParams params, IncreaseViewTimesCallback callback) {
        getInternal().increaseViewTimes(params, callback);
    }
}
