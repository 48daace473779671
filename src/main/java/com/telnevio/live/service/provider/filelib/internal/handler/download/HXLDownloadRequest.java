/*
 * Holds the parameters of one download: the source url, the live room and user it belongs to, a
 * local path and a cancel flag. When the downloader builds a task it fills only the url, room id
 * and user id, and leaves path unset.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download;

public class HXLDownloadRequest {
    public String path;
    public String url;
    public String liveRoomId;
    public String userId;
    public boolean canceled = false;

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
