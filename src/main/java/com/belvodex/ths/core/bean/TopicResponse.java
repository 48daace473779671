/*
 * Gson-mapped page of topics: a list of TopicBean records, a total count and a hasNextPage flag.
 * No annotations are used, so every field is filled from the JSON key of the same name. Keys
 * absent from the response leave the fields at their Java defaults: null for strings and the list,
 * 0 and false for primitives. TopicBean is a flat record of one topic's identifiers, display text,
 * addresses, flags and timestamps. They are kept as plain strings and primitives with no parsing
 * or validation, so callers must interpret formats themselves.
 */
package com.belvodex.ths.core.bean;

import java.util.List;

public class TopicResponse {

    /**
     * list : [{"articleNum":0,"concernFlag":false,"cover":"","likeFlag":false,"moduleId":"","newUrl":"","signTime":"","string":"","time":"","title":"","topicId":"","topicName":"","type":0,"updateFlag":false,"updateTime":"","url":""}]
     * total : 0
     * hasNextPage : false
     */
    private List<TopicBean> list;

    /**
     * Returns null when the response had no "list" key, so callers should check before iterating.
     * An empty JSON array gives an empty list instead.
     */
    public List<TopicBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * total and hasNextPage are separate values read from the JSON. Nothing here derives either
     * one from the other or from the list's size, so they can disagree with what the list holds.
     */
    private int total;
    private boolean hasNextPage;

    /**
     * A primitive boolean, so a response without hasNextPage reads as false. That is the same
     * value a genuine last page gives.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<TopicBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Holds one topic. The sample block above lists its JSON keys, each mapped by exact name to a
     * field below. Renaming a field here silently stops it from being filled.
     */
    public static class TopicBean {
        /**
         * articleNum : 0
         * concernFlag : false
         * cover :
         * likeFlag : false
         * moduleId :
         * newUrl :
         * signTime :
         * string :
         * time :
         * title :
         * topicId :
         * topicName :
         * type : 0
         * updateFlag : false
         * updateTime :
         * url :
         */

        private int articleNum;
        /**
         * concernFlag, likeFlag and updateFlag are primitive booleans, so a missing key yields
         * false rather than null.
         */
        private boolean concernFlag;
        private String cover;
        private boolean likeFlag;
        private String moduleId;
        /**
         * newUrl and url are independent fields; nothing here picks one over the other.
         */
        private String newUrl;
        /**
         * signTime, time and updateTime stay raw strings. No date format is parsed or checked when
         * Gson fills them.
         */
        private String signTime;
        /**
         * Maps to a JSON key literally named "string".
         */
        private String string;
        private String time;
        private String title;
        private String topicId;
        private String topicName;
        /**
         * type is a plain int with no enum mapping here. 0 is both the sample value and the
         * default for a missing key, so the two cannot be told apart.
         */
        private int type;
        private boolean updateFlag;
        private String updateTime;
        private String url;

        public int getArticleNum() {
            return articleNum;
        }

        public boolean isConcernFlag() {
            return concernFlag;
        }

        public String getCover() {
            return cover;
        }

        public boolean isLikeFlag() {
            return likeFlag;
        }

        public String getModuleId() {
            return moduleId;
        }

        public String getNewUrl() {
            return newUrl;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getString() {
            return string;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public int getType() {
            return type;
        }

        public boolean isUpdateFlag() {
            return updateFlag;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUrl() {
            return url;
        }

        public void setArticleNum(int articleNum) {
            this.articleNum = articleNum;
        }

        public void setConcernFlag(boolean concernFlag) {
            this.concernFlag = concernFlag;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setLikeFlag(boolean likeFlag) {
            this.likeFlag = likeFlag;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setNewUrl(String newUrl) {
            this.newUrl = newUrl;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public void setString(String string) {
            this.string = string;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateFlag(boolean updateFlag) {
            this.updateFlag = updateFlag;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
