/*
 * Carries the playback id and record sign for a view-count increase request.
 */
package com.telnevio.live.service.provider.playback;

/**
 * ClassName: HXLIncreaseViewTimesParams
 * Function: 增加浏览次数所需参数
 */
public class HXLIncreaseViewTimesParams {

    public int playbackId;
    public String liveRecordSign;
}
