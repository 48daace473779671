/*
 * Holds one playback record's metadata as plain mutable state with getters and setters.
 * PlaybackPagingLoader produces lists of it, and the service passes those lists to its listeners
 * unchanged.
 */
package com.telnevio.live.service.provider.playback;

import com.telnevio.live.service.base.sdk.enumerate.HXLVideoDirection;
import com.telnevio.live.service.base.sdk.enumerate.HXLVideoDot;

/**
 * ClassName: HXLPlaybackInfo
 * Function: 录播信息
 */
public class HXLPlaybackInfo {

    /** 录播id/视频id */
    private int id;
    /** 录播视频名称 */
    private String videoName;
    /** 录播视频时长 */
    private double videoLength;
    /** 录播视频播放地址 */
    private String playFileUrl;
    /** 录播视频封面图 */
    private String cutImg;
    /** 录播创建时间（毫秒） */
    private long createTimeMillis;
    /** 录播已被观看的次数 */
    private int watchedTimes;
    /** 录播视频的方向 */
    private HXLVideoDirection videoDirection;
    /** 录播sign */
    private String liveRecordSign;
    /** 录播点 */
    private HXLVideoDot videoDot;

    /**
     * The value is returned as stored in milliseconds; no epoch or time-zone conversion happens
     * here.
     */
    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public String getCutImg() {
        return cutImg;
    }

    /**
     * PlaybackPagingLoader.getId turns this int into its string key, so id 42 becomes "42".
     */
    public int getId() {
        return id;
    }

    public String getLiveRecordSign() {
        return liveRecordSign;
    }

    public String getPlayFileUrl() {
        return playFileUrl;
    }

    public HXLVideoDirection getVideoDirection() {
        return videoDirection;
    }

    public HXLVideoDot getVideoDot() {
        return videoDot;
    }

    public double getVideoLength() {
        return videoLength;
    }

    public String getVideoName() {
        return videoName;
    }

    /**
     * The service's increaseViewTimes does not update this count; it changes only through
     * setWatchedTimes.
     */
    public int getWatchedTimes() {
        return watchedTimes;
    }

    public void setCreateTimeMillis(long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    public void setCutImg(String cutImg) {
        this.cutImg = cutImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveRecordSign(String liveRecordSign) {
        this.liveRecordSign = liveRecordSign;
    }

    public void setPlayFileUrl(String playFileUrl) {
        this.playFileUrl = playFileUrl;
    }

    public void setVideoDirection(HXLVideoDirection videoDirection) {
        this.videoDirection = videoDirection;
    }

    public void setVideoDot(HXLVideoDot videoDot) {
        this.videoDot = videoDot;
    }

    public void setVideoLength(double videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setWatchedTimes(int watchedTimes) {
        this.watchedTimes = watchedTimes;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as 'null' inside them.
        // The two enums print through their own toString, so a record with id 7 and no name starts
        // HXLPlaybackInfo{id=7, videoName='null'.
        return "HXLPlaybackInfo{" +
                "id=" + id +
                ", videoName='" + videoName + '\'' +
                ", videoLength=" + videoLength +
                ", playFileUrl='" + playFileUrl + '\'' +
                ", cutImg='" + cutImg + '\'' +
                ", createTimeMillis=" + createTimeMillis +
                ", watchedTimes=" + watchedTimes +
                ", videoDirection=" + videoDirection +
                ", liveRecordSign='" + liveRecordSign + '\'' +
                ", videoDot=" + videoDot +
                '}';
    }
}
