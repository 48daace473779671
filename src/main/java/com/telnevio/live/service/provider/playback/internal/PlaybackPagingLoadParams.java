/*
 * Room identity used as the paging loader's load parameters, added on top of BaseLoadParams.
 */
package com.telnevio.live.service.provider.playback.internal;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoomType;
import com.telnevio.liveaddons.core.paging.BaseLoadParams;

/**
 * ClassName: PlaybackPagingLoadParams
 * Function: 录播分页加载参数
 */
public class PlaybackPagingLoadParams extends BaseLoadParams {

    /**
     * Must be non-empty, or the loader rejects these params.
     */
    public String roomId;
    public HXLRoomType roomType;
}
