/*
 * Mutable data holder for an on-demand room's info. Each field has a getter and a setter, and
 * nothing checks the values, so strings stay null and sizes stay 0 until set. No field depends on
 * another.
 */
package com.telnevio.priratia.lib.sdk.room.demand;

/**
 * What demand/info answers for an on-demand room: its title and text, poster, the file to play,
 * the watch page and the video size.
 */
public class HXLPriraTiaDemandRoomInfo {

    private String roomId;
    private String title;
    private String description;
    private String posterUrl;
    private String priraTiaUrl;
    private String userWatchUrl;
    /**
     * Left at 0 when not set; the render views' setVideoSize ignores a 0 side, so such a value
     * would not change their layout.
     */
    private int videoWidth;
    private int videoHeight;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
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

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getPriraTiaUrl() {
        return priraTiaUrl;
    }

    public void setPriraTiaUrl(String priraTiaUrl) {
        this.priraTiaUrl = priraTiaUrl;
    }

    public String getUserWatchUrl() {
        return userWatchUrl;
    }

    public void setUserWatchUrl(String userWatchUrl) {
        this.userWatchUrl = userWatchUrl;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
}
