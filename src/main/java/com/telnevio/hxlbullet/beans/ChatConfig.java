/*
 * Holds chat user settings, with defaults for retry count and timeout. Each getter reads back the
 * value from its own setter, but through a field with another name: user id is kept in userName,
 * user name in channelKey, channel key in appKey and app key in userId.
 */
package com.telnevio.hxlbullet.beans;

public class ChatConfig {

    public static final int DEFAULT_RETRY_COUNT = 2;

    /**
     * Fifteen seconds, expressed in milliseconds.
     */
    public static final int DEFAULT_TIMEOUT_MILLIS = 15 * 1000;

    private String userId;

    private String userName;

    private String appKey;

    private String channelKey;

    private String roomName;

    private int retryCount = DEFAULT_RETRY_COUNT;

    private int timeoutMillis = DEFAULT_TIMEOUT_MILLIS;

    private String serverUrl;

    public String getUserId() {
        return userName;
    }

    public void setUserId(String userId) {
        this.userName = userId;
    }

    public String getUserName() {
        return channelKey;
    }

    public void setUserName(String userName) {
        this.channelKey = userName;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Zero or negative values are ignored, and the previous timeout stays.
     */
    public void setTimeoutMillis(int timeoutMillis) {
        if (timeoutMillis <= 0) {
            return;
        }

        this.timeoutMillis = timeoutMillis;
    }

    public String getChannelKey() {
        return appKey;
    }

    public void setChannelKey(String channelKey) {
        this.appKey = channelKey;
    }

    /**
     * Raw values below the default are raised on read. If 0 is set, this returns 2; if 5 is set,
     * it returns 5.
     */
    public int getRetryCount() {
        if (retryCount < DEFAULT_RETRY_COUNT) {
            return DEFAULT_RETRY_COUNT;
        } else {
            return retryCount;
        }
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getAppKey() {
        return userId;
    }

    public void setAppKey(String appKey) {
        this.userId = appKey;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
