/*
 * Holds one page of channel data: the ChannelDataBean items in list, a total, a hasNextPage flag
 * and the sysTime and token strings. Each field, here and in ChannelDataBean, has exactly one
 * getter that returns it and one setter that assigns it, with no checks or derived values.
 * ChannelDataBean gathers a single item's text, link, count, like, subscription and sharing
 * fields, plus an in-memory Bitmap in bmp.
 */
package com.belvodex.ths.core.bean;

import android.graphics.Bitmap;

import java.util.List;

public class ChannelDataResponse {

    /**
     * hasNextPage, total and list are set independently; nothing here checks that a true
     * hasNextPage comes with a non-empty list.
     */
    private boolean hasNextPage;
    /**
     * sysTime and token are kept as plain strings with no parsing or validation in this class.
     */
    private String sysTime;
    private String token;
    /**
     * getList hands out this same list reference and setList stores the caller's list without
     * copying, so changes made through either show up here; it is null until set.
     */
    private List<ChannelDataBean> list;
    /**
     * total is stored apart from list, so nothing here keeps it equal to list.size().
     */
    private int total;

    public List<ChannelDataBean> getList() {
        return list;
    }

    public String getSysTime() {
        return sysTime;
    }

    public String getToken() {
        return token;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns false until setHasNextPage(true) runs.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<ChannelDataBean> list) {
        this.list = list;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Being static, a ChannelDataBean can be created without a ChannelDataResponse instance.
     */
    public static class ChannelDataBean {
        private String img;
        /**
         * type, moduleTypeId and articleTypeId are separate ints with no range checks; setting one
         * never changes another.
         */
        private int type;
        private int moduleId;
        private String articleTopicId;
        private String title;
        private String iconFlag;
        /**
         * readNum and subscribeNum are ints, while subscribeNumStr is a separate String;
         * setSubscribeNum(1200) leaves subscribeNumStr as it was, so both must be set to keep them
         * in step.
         */
        private int readNum;
        private int subscribeNum;
        private String subscribeNumStr;
        /**
         * url and newUrl are independent strings; neither setter touches the other.
         */
        private String url;
        private String time;
        private String moduleTypeName;
        private String articleSource;
        private String articleId;
        private String newUrl;
        /**
         * cover and img are distinct string fields, each with its own getter and setter.
         */
        private String cover;
        /**
         * likeNum and likeFlag are set separately, so setLikeFlag(true) does not raise likeNum by
         * one.
         */
        private int likeNum;
        private boolean likeFlag;
        private int articleTypeId;
        private int moduleTypeId;
        /**
         * containVideoFlag and subscribeFlag read false when never set.
         */
        private boolean containVideoFlag;
        private String signTime;
        /**
         * bmp holds an in-memory Bitmap set through setBmp, not plain text data, so the JSON
         * parser leaves it out.
         */
        private transient Bitmap bmp;
        /**
         * The explicit false matches the default for a boolean field.
         */
        private boolean commentSwitch = false;

        private String typeName;
        /**
         * ifShare is an int, not a boolean, and setIfShare accepts any value.
         */
        private int ifShare;
        private String shareTitle;
        private String shareDescription;
        private String peopleNumStr;
        private int roomId;
        private String duration;
        private int status;
        private boolean subscribeFlag;


        /**
         * Getters return fields directly: int fields read 0 and String fields read null until
         * their setter runs.
         */
        public String getArticleId() {
            return articleId;
        }

        public String getArticleSource() {
            return articleSource;
        }

        public String getArticleTopicId() {
            return articleTopicId;
        }

        public int getArticleTypeId() {
            return articleTypeId;
        }

        /**
         * Returns null until setBmp is called.
         */
        public Bitmap getBmp() {
            return bmp;
        }

        /**
         * This boolean getter uses the get prefix, unlike isLikeFlag and the other is-style
         * boolean getters here.
         */
        public boolean getCommentSwitch() {
            return commentSwitch;
        }

        public String getCover() {
            return cover;
        }

        public String getDuration() {
            return duration;
        }

        public String getIconFlag() {
            return iconFlag;
        }

        public int getIfShare() {
            return ifShare;
        }

        public String getImg() {
            return img;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getModuleId() {
            return moduleId;
        }

        public int getModuleTypeId() {
            return moduleTypeId;
        }

        public String getModuleTypeName() {
            return moduleTypeName;
        }

        public String getNewUrl() {
            return newUrl;
        }

        public String getPeopleNumStr() {
            return peopleNumStr;
        }

        public int getReadNum() {
            return readNum;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getSignTime() {
            return signTime;
        }

        public int getStatus() {
            return status;
        }

        public int getSubscribeNum() {
            return subscribeNum;
        }

        public String getSubscribeNumStr() {
            return subscribeNumStr;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUrl() {
            return url;
        }

        public boolean isContainVideoFlag() {
            return containVideoFlag;
        }

        public boolean isLikeFlag() {
            return likeFlag;
        }

        public boolean isSubscribeFlag() {
            return subscribeFlag;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public void setArticleSource(String articleSource) {
            this.articleSource = articleSource;
        }

        public void setArticleTopicId(String articleTopicId) {
            this.articleTopicId = articleTopicId;
        }

        public void setArticleTypeId(int articleTypeId) {
            this.articleTypeId = articleTypeId;
        }

        /**
         * Stores the caller's Bitmap reference as is; the bean neither copies nor recycles it.
         */
        public void setBmp(Bitmap bmp) {
            this.bmp = bmp;
        }

        public void setCommentSwitch(boolean commentSwitch) {
            this.commentSwitch = commentSwitch;
        }

        public void setContainVideoFlag(boolean containVideoFlag) {
            this.containVideoFlag = containVideoFlag;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setIconFlag(String iconFlag) {
            this.iconFlag = iconFlag;
        }

        public void setIfShare(int ifShare) {
            this.ifShare = ifShare;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLikeFlag(boolean likeFlag) {
            this.likeFlag = likeFlag;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleTypeId(int moduleTypeId) {
            this.moduleTypeId = moduleTypeId;
        }

        public void setModuleTypeName(String moduleTypeName) {
            this.moduleTypeName = moduleTypeName;
        }

        public void setNewUrl(String newUrl) {
            this.newUrl = newUrl;
        }

        public void setPeopleNumStr(String peopleNumStr) {
            this.peopleNumStr = peopleNumStr;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        /**
         * status, like roomId, is a plain int with no checked range.
         */
        public void setStatus(int status) {
            this.status = status;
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

        /**
         * time and signTime are separate strings, and nothing here parses or formats either.
         */
        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * setType accepts any int; typeName is not updated to match.
         */
        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Like the rest, this setter assigns the field without trimming or validating the string.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
