/*
 * Carries the playback ID that is passed to the watch service's refresh and loadMore.
 */
package com.telnevio.live.service.provider.watch;

public class HXLLoadWatchParams {
    public String playbackId; // 回放视频ID
}
