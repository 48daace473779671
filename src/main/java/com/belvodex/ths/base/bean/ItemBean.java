/*
 * A mutable set of public fields, filled according to the item's kind. Getters and setters exist
 * for only some fields and just read or assign, with no checks, so null is stored as given.
 * Serializable lets an item travel in an Intent or Bundle, and copy gives a separate object whose
 * fields can be changed without touching the original instance.
 */
package com.belvodex.ths.base.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One news item as the lists show it and the web pages open it: article, flash news, topic, video,
 * live room, circle post or a plain link.
 */
public class ItemBean implements Serializable, Cloneable {
    public String id;
    public String articleId;
    public String topicId;
    public String title;
    public String summary;
    public String content;
    public String jumpUrl;
    public String imgUrl;
    /** Share thumbnail; not kept when the item is serialized. */
    public transient Bitmap bmp;
    public String time;
    public String signDate;
    public String signTime;
    public String signAt;
    public String source;
    public String articleSource;
    public String iconFlag;
    public String tag;
    public String company;
    public String duration;
    public String token;
    public String channelId;
    public String channelName;
    public String shareTitle;
    public String shareDescription;
    public String subscribeNumStr;
    public String peopleNumStr;
    public int newsType;
    public int articleTypeId;
    public int articleWeightId;
    public int moduleId;
    public int moduleTypeId;
    public int ifShare;
    public int shareType;
    public int articleNum;
    public int likeNum;
    public int readNum;
    public int roomId;
    public int liveStatus;
    public int subscribeNum;
    /**
     * likeFlag, likeNum and the like, comment and share switches are separate fields; nothing in
     * this class keeps them consistent with each other.
     */
    public boolean likeFlag;
    public boolean commentSwitch;
    public boolean likeSwitch;
    public boolean shareSwitch;
    public boolean containVideoFlag;
    public boolean subscribeFlag;
    public boolean updateFlag;
    public boolean flashContentFold;
    public boolean isSomeDayFirst;
    public boolean isSomeDayLast;
    /** Open the page at its comments (search video results). */
    public boolean isJumpComment;

    /**
     * Object.clone gives a shallow copy: ints and booleans are copied, but the clone shares the
     * original's String references and the same bmp Bitmap, so changes to that bitmap show in
     * both.
     */
    public ItemBean copy() {
        try {
            return (ItemBean) clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this should not happen; it is rethrown unchecked with
            // the cause, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public boolean getContainVideoFlag() {
        return containVideoFlag;
    }

    public void setContainVideoFlag(boolean containVideoFlag) {
        this.containVideoFlag = containVideoFlag;
    }

    public int getIfShare() {
        return ifShare;
    }

    public void setIfShare(int ifShare) {
        this.ifShare = ifShare;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public boolean isFlashContentFold() {
        return flashContentFold;
    }

    public void setFlashContentFold(boolean flashContentFold) {
        this.flashContentFold = flashContentFold;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setPeopleNumStr(String peopleNumStr) {
        this.peopleNumStr = peopleNumStr;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSubscribeFlag(boolean subscribeFlag) {
        this.subscribeFlag = subscribeFlag;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public void setSubscribeNumStr(String subscribeNumStr) {
        this.subscribeNumStr = subscribeNumStr;
    }
}
