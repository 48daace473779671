/*
 * Fetches one page of playback records per call from PlaybackRequest.getPlaybackList and hands the
 * outcome back to BasePagingLoader through dealOnPageLoadSucceed or dealOnPageLoadFailed.
 * createPage starts paging at page 1 with the configured page size, ifLoadParamsLegal requires a
 * non-empty room id, and getId keys records by id. The room sent in each request comes from the
 * room config given to the constructor, not from the load params.
 */
package com.telnevio.live.service.provider.playback.internal;

import android.text.TextUtils;

import com.telnevio.live.service.base.sdk.config.HXLServiceRoomConfig;
import com.telnevio.live.service.base.sdk.config.HXLServiceUserConfig;
import com.telnevio.live.service.provider.playback.HXLPlaybackConfig;
import com.telnevio.live.service.provider.playback.HXLPlaybackInfo;
import com.telnevio.live.service.provider.playback.internal.model.HXLPlaybackListEntity;
import com.telnevio.live.service.provider.playback.internal.network.PlaybackRequest;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.paging.PageInfo;
import com.telnevio.liveaddons.core.paging.BasePagingLoader;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.http.Headers;

import callback.ResultCallback;
import response.ResponseResult;

import java.util.List;

/**
 * ClassName: PlaybackPagingLoader
 * Function: 加载录播分页数据
 */
public class PlaybackPagingLoader extends BasePagingLoader<PlaybackPagingLoadParams, HXLPlaybackInfo> {

    public HXLServiceUserConfig mUserConfig;
    public HXLServiceRoomConfig mRoomConfig;
    public HXLPlaybackConfig mPlaybackConfig;

    /**
     * Configs are kept as given, with no null checks. pageLoad dereferences mRoomConfig, so it
     * must not be null, while a null playback config only skips setting the page size.
     */
    public PlaybackPagingLoader(HXLServiceUserConfig userConfig,
                                HXLServiceRoomConfig roomConfig,
                                HXLPlaybackConfig playbackConfig) {
        this.mUserConfig = userConfig;
        this.mRoomConfig = roomConfig;
        this.mPlaybackConfig = playbackConfig;
    }

    @Override
    public PageInfo createPage(PlaybackPagingLoadParams playbackPagingLoadParams) {
        PageInfo page = new PageInfo();
        page.setPageNumber(1);
        if (mPlaybackConfig != null) {
            // With pageSize 20, the first request asks for page 1 with 20 rows; with no config,
            // the count stays at PageInfo's initial value.
            page.setPageCount(mPlaybackConfig.pageSize);
        }
        return page;
    }

    @Override
    public String getId(HXLPlaybackInfo data) {
        return data != null ? "" + data.getId() : null;
    }

    @Override
    public boolean ifLoadParamsLegal(PlaybackPagingLoadParams playbackPagingLoadParams) {
        if (playbackPagingLoadParams == null) {
            Logger.warn(PlaybackServiceConstants.TAG, "ifLoadParamsLegal params is null !");
            return false;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either one fails the check.
        if (TextUtils.isEmpty(playbackPagingLoadParams.roomId)) {
            Logger.warn(PlaybackServiceConstants.TAG, "ifLoadParamsLegal roomId is null!");
            return false;
        }
        return true;
    }

    @Override
    public void pageLoad(PlaybackPagingLoadParams params, PageInfo page, boolean isPullToRefresh) {

        PlaybackRequest.PlaybackListParams requestParams = new PlaybackRequest.PlaybackListParams();
        requestParams.roomId = mRoomConfig.roomId;
        requestParams.roomType = mRoomConfig.roomType;
        // Page number and size are read from the PageInfo the base loader passes in, so advancing
        // pages is up to that caller.
        requestParams.pageNumber = page.getPageNumber();
        requestParams.pageSize = page.getPageCount();

        PlaybackRequest.getPlaybackList(requestParams, new ResultCallback() {

            @Override
            public void onBusinessSuccess(Headers headers, ResponseResult r) {
                List<HXLPlaybackInfo> list = null;
                if (r != null) {
                    Object data = r.getData();
                    // Any other payload type, or a null result, leaves list null and the total
                    // size untouched, yet success is still reported below.
                    if (data != null && (data instanceof HXLPlaybackListEntity)) {
                        HXLPlaybackListEntity entity = (HXLPlaybackListEntity) data;
                        list = entity.getList();
                        page.setTotalSize(entity.getTotal());
                    }
                }

                dealOnPageLoadSucceed(params, list, page, isPullToRefresh);
            }

            @Override
            public void onBusinessFailed(ResponseResult r) {
                // -10000 is used only when the failed result itself is null; otherwise the
                // server's code and message are passed through.
                int code = -10000;
                String message = null;
                if (r != null) {
                    code = r.getCode();
                    message = r.getMessage();
                }

                dealOnPageLoadFailed(params, new ErrorInfo(code, message), page, isPullToRefresh);
            }

            @Override
            public void onNetworkFailed(String message) {
                // The message from the callback is dropped; every network failure reports code
                // -10001 with the same fixed text.
                ErrorInfo error = new ErrorInfo(-10001, "network error");
                dealOnPageLoadFailed(params, error, page, isPullToRefresh);
            }
        });
    }
}
