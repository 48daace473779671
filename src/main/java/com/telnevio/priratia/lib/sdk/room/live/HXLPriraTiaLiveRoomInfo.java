/*
 * Holds the data describing one live room: identity, title and text, host profile, timing, live
 * state, pull URLs, chat permissions and the welcome speech. Each value is a public field with a
 * matching getter and setter, and both routes reach the same storage with no validation. Several
 * permission and capability values are plain ints whose codes are compared by callers, not
 * interpreted here. A static helper turns an integer state code into HXLLiveState. toString prints
 * every field for logging.
 */
package com.telnevio.priratia.lib.sdk.room.live;

import com.telnevio.live.service.base.sdk.enumerate.HXLVideoDirection;
import com.telnevio.priratia.lib.sdk.enumerate.HXLLiveState;
import com.telnevio.priratia.lib.sdk.enumerate.HXLWelcomeSpeech;

import java.util.Map;

/**
 * Only the default constructor exists, so until set, strings, the map and the enums are null and
 * numbers are 0.
 */
public class HXLPriraTiaLiveRoomInfo {

    // 房间id
    public String roomId;
    // 房间邀请码
    public String inviteCode;
    // 房间名称
    public String title;
    // 房间简介
    public String description;
    // 房间拥有者
    public String host;
    // 房间海报
    public String posterUrl;
    // 房间预览视频URL
    public String previewVideoUrl;
    // 房间直播开始时间
    public long startTimeSecond;
    // 房间直播结束时间
    public long endTimeSecond;
    // 房间直播状态
    public HXLLiveState liveState;
    // 是否支持回放
    public int isSupportPlayBack;
    // 拉流方向
    public HXLVideoDirection videoDirection;
    // 观看次数
    public int watchedTimes;
    // 拉流地址
    public Map<String, String> pullUrlMap;
    // 聊天室id
    public String chatRoomId;
    // 管理后台对应的聊天室id
    public String manageChatroomId;
    // 是否被踢
    public int kicked;
    // 是否可以聊天
    public int chatAudit;
    // 是否禁言
    public int isForbidden;
    // 房间是否全员禁言
    public int isForbiddenAll;
    // 回放的录屏文件标志码
    public String liveRecordSign;
    // 欢迎语开关
    public HXLWelcomeSpeech welcomeSpeechSwitch;
    // 欢迎语内容
    public String welcomeSpeech;
    // 用户播放地址
    public String userWatchUrl;
    //主播昵称
    public String hostNickName;
    //主播头像
    public String hostAvatar;
    //主播主页链接
    public String hostHomePageUrl;

    /**
     * Since the field is public, a write made directly to it is seen through this getter, and the
     * other way round.
     */
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getPreviewVideoUrl() {
        return previewVideoUrl;
    }

    public void setPreviewVideoUrl(String previewVideoUrl) {
        this.previewVideoUrl = previewVideoUrl;
    }

    public long getStartTimeSecond() {
        return startTimeSecond;
    }

    public void setStartTimeSecond(long startTimeSecond) {
        this.startTimeSecond = startTimeSecond;
    }

    /**
     * Stored as a long like startTimeSecond; nothing here checks that the end comes after the
     * start.
     */
    public long getEndTimeSecond() {
        return endTimeSecond;
    }

    public void setEndTimeSecond(long endTimeSecond) {
        this.endTimeSecond = endTimeSecond;
    }

    /**
     * Can be null if never set, unlike getLiveStateByValue, which falls back to UNDEFINED.
     */
    public HXLLiveState getLiveState() {
        return liveState;
    }

    public void setLiveState(HXLLiveState liveState) {
        this.liveState = liveState;
    }

    /**
     * Returned as the raw int; no mapping to a boolean is done here, so callers compare the code
     * themselves.
     */
    public int getIsSupportPlayBack() {
        return isSupportPlayBack;
    }

    public void setIsSupportPlayBack(int isSupportPlayBack) {
        this.isSupportPlayBack = isSupportPlayBack;
    }

    public HXLVideoDirection getVideoDirection() {
        return videoDirection;
    }

    public void setVideoDirection(HXLVideoDirection videoDirection) {
        this.videoDirection = videoDirection;
    }

    public int getWatchedTimes() {
        return watchedTimes;
    }

    public void setWatchedTimes(int watchedTimes) {
        this.watchedTimes = watchedTimes;
    }

    /**
     * Returns the stored map reference itself, not a copy, so changes the caller makes show up in
     * this object.
     */
    public Map<String, String> getPullUrlMap() {
        return pullUrlMap;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map are visible here; null is
     * stored as given.
     */
    public void setPullUrlMap(Map<String, String> pullUrlMap) {
        this.pullUrlMap = pullUrlMap;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    /**
     * Stored and set apart from chatRoomId; neither setter touches the other id.
     */
    public String getManageChatroomId() {
        return manageChatroomId;
    }

    public void setManageChatroomId(String manageChatroomId) {
        this.manageChatroomId = manageChatroomId;
    }

    /**
     * A raw int code; like the chat and forbidden flags below, its values are not defined in this
     * class.
     */
    public int getKicked() {
        return kicked;
    }

    public void setKicked(int kicked) {
        this.kicked = kicked;
    }

    public int getChatAudit() {
        return chatAudit;
    }

    public void setChatAudit(int chatAudit) {
        this.chatAudit = chatAudit;
    }

    public int getIsForbidden() {
        return isForbidden;
    }

    public void setIsForbidden(int isForbidden) {
        this.isForbidden = isForbidden;
    }

    public int getIsForbiddenAll() {
        return isForbiddenAll;
    }

    public void setIsForbiddenAll(int isForbiddenAll) {
        this.isForbiddenAll = isForbiddenAll;
    }

    public String getLiveRecordSign() {
        return liveRecordSign;
    }

    public void setLiveRecordSign(String liveRecordSign) {
        this.liveRecordSign = liveRecordSign;
    }

    public HXLWelcomeSpeech getWelcomeSpeechSwitch() {
        return welcomeSpeechSwitch;
    }

    /**
     * Setting the switch leaves welcomeSpeech untouched; the two fields change independently.
     */
    public void setWelcomeSpeechSwitch(HXLWelcomeSpeech welcomeSpeechSwitch) {
        this.welcomeSpeechSwitch = welcomeSpeechSwitch;
    }

    public String getWelcomeSpeech() {
        return welcomeSpeech;
    }

    public void setWelcomeSpeech(String welcomeSpeech) {
        this.welcomeSpeech = welcomeSpeech;
    }

    public String getUserWatchUrl() {
        return userWatchUrl;
    }

    public void setUserWatchUrl(String userWatchUrl) {
        this.userWatchUrl = userWatchUrl;
    }

    public String getHostNickName() {
        return hostNickName;
    }

    public void setHostNickName(String hostNickName) {
        this.hostNickName = hostNickName;
    }

    public String getHostAvatar() {
        return hostAvatar;
    }

    public void setHostAvatar(String hostAvatar) {
        this.hostAvatar = hostAvatar;
    }

    public String getHostHomePageUrl() {
        return hostHomePageUrl;
    }

    public void setHostHomePageUrl(String hostHomePageUrl) {
        this.hostHomePageUrl = hostHomePageUrl;
    }

    /**
     * Compares the value with each constant's getValue in turn: NOT_STARTED, STARTED, ENDED, then
     * PLAYBACK. For example, a value equal to STARTED.getValue() fails the first test and matches
     * the second. A value matching none of the four yields UNDEFINED, so the result is never null
     * and no exception is thrown.
     */
    public static HXLLiveState getLiveStateByValue(int value) {
        HXLLiveState liveState = HXLLiveState.UNDEFINED;
        // The chain stops at the first match, so if two constants shared a value, the earlier test
        // would win.
        if (HXLLiveState.NOT_STARTED.getValue() == value) {
            liveState = HXLLiveState.NOT_STARTED;
        } else if (HXLLiveState.STARTED.getValue() == value) {
            liveState = HXLLiveState.STARTED;
        } else if (HXLLiveState.ENDED.getValue() == value) {
            liveState = HXLLiveState.ENDED;
        } else if (HXLLiveState.PLAYBACK.getValue() == value) {
            liveState = HXLLiveState.PLAYBACK;
        }
        return liveState;
    }

    /**
     * Strings are wrapped in single quotes, while numbers, enums and the map are not. Null fields
     * print as null, and pullUrlMap uses the map's own toString.
     */
    @Override
    public String toString() {
        return "HXLPriraTiaLiveRoomInfo{" +
                "roomId='" + roomId + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", host='" + host + '\'' +
                ", posterUrl='" + posterUrl + '\'' +
                ", previewVideoUrl='" + previewVideoUrl + '\'' +
                ", startTimeSecond=" + startTimeSecond +
                ", endTimeSecond=" + endTimeSecond +
                ", liveState=" + liveState +
                ", isSupportPlayBack=" + isSupportPlayBack +
                ", videoDirection=" + videoDirection +
                ", watchedTimes=" + watchedTimes +
                ", pullUrlMap=" + pullUrlMap +
                ", chatRoomId='" + chatRoomId + '\'' +
                ", manageChatroomId='" + manageChatroomId + '\'' +
                ", kicked=" + kicked +
                ", chatAudit=" + chatAudit +
                ", isForbidden=" + isForbidden +
                ", isForbiddenAll=" + isForbiddenAll +
                ", liveRecordSign='" + liveRecordSign + '\'' +
                ", welcomeSpeechSwitch=" + welcomeSpeechSwitch +
                ", welcomeSpeech='" + welcomeSpeech + '\'' +
                ", userWatchUrl='" + userWatchUrl + '\'' +
                ", hostNickName='" + hostNickName + '\'' +
                ", hostAvatar='" + hostAvatar + '\'' +
                ", hostHomePageUrl='" + hostHomePageUrl + '\'' +
                '}';
    }
}
