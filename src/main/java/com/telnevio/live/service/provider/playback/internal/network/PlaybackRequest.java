/*
 * Builds POST requests for the playback endpoints from plain parameter holders. Each request is
 * handed to PlaybackRequestExecutor, which reports the outcome through the given ResultCallback.
 */
package com.telnevio.live.service.provider.playback.internal.network;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoomType;
import com.telnevio.live.service.provider.playback.internal.model.HXLPlaybackListEntity;
import com.telnevio.liveaddons.http.request.RequestMethod;
import com.telnevio.liveaddons.http.request.HttpRequest;

import callback.ResultCallback;

public class PlaybackRequest {

    public static class PlaybackListParams {
        public String roomId;
        public HXLRoomType roomType;
        public int pageNumber;
        public int pageSize;
    }

    public static class IncreaseViewTimesParams {
        public int playbackId;
    }

    /**
     * pageNum is sent for any value of zero or more, so page 0 is allowed. pageSize is sent only
     * when positive, so a pageSize of 0 leaves the parameter out.
     */
    public static void getPlaybackList(PlaybackListParams params, ResultCallback callback) {
        HttpRequest request = new HttpRequest(PlaybackRequestPath.ACTION_PLAYBACK_LIST, RequestMethod.POST);
        request.addStringParam("liveRoomId", params.roomId);
        if (params.pageNumber >= 0) {
            request.addIntParam("pageNum", params.pageNumber);
        }

        if (params.pageSize > 0) {
            request.addIntParam("pageSize", params.pageSize);
        }
        // roomType must be set, because a null roomType throws here before any request is sent.
        request.addIntParam("roomType", params.roomType.getValue());

        PlaybackRequestExecutor.execute(request, HXLPlaybackListEntity.class, callback);
    }

    public static void increaseViewTimes(IncreaseViewTimesParams params, ResultCallback callback) {
        HttpRequest request = new HttpRequest(PlaybackRequestPath.ACTION_INCREASE_VIEW_TIMES, RequestMethod.POST);
        request.addIntParam("playbackId", params.playbackId);

        // The parser fills only HXLPlaybackListEntity targets, so no entity is filled for this
        // call.
        PlaybackRequestExecutor.execute(request, Object.class, callback);
    }
}
