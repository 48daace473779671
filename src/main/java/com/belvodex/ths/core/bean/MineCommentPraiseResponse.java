/*
 * Wraps one page of praise records. hasNextPage, total and the list are stored side by side, and
 * each MinePraiseBean holds the ids, text, time strings and flags of one record through plain
 * accessors, with no derived values.
 */
package com.belvodex.ths.core.bean;

import java.util.List;

public class MineCommentPraiseResponse {
    /**
     * Set independently of list and total; nothing here checks that it agrees with them.
     */
    private boolean hasNextPage;
    /**
     * Null until setList is called, so callers must tell an absent list apart from an empty one.
     */
    private List<MinePraiseBean> list;
    /**
     * Not derived from the list, so it can differ from getList().size(), for example a total of 40
     * with a page of 20 entries.
     */
    private int total;

    public List<MinePraiseBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<MinePraiseBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so instances can exist without any outer response object.
     */
    public static class MinePraiseBean {
        /**
         * Ids are held as strings, so compare them with equals rather than ==.
         */
        private String articleId;
        private String commentId;
        private int commentType;
        private String content; //赞的时候就是null
        private String createTime;
        private String id;
        /**
         * Kept alongside commentId; both are returned as given, with no check on how they relate.
         */
        private String mainCommentId;
        /**
         * Reads false until setMainValidFlag is called.
         */
        private boolean mainValidFlag;
        private String praiseUserName;
        private String praiseUserPhoto;
        /**
         * status and commentType are raw ints with no named constants here, so nothing in this
         * class gives their values a meaning.
         */
        private int status;
        /**
         * timeStr and createTime are separate strings; neither is computed from the other.
         */
        private String timeStr;

        public String getArticleId() {
            return articleId;
        }

        public String getCommentId() {
            return commentId;
        }

        public int getCommentType() {
            return commentType;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getMainCommentId() {
            return mainCommentId;
        }

        public String getPraiseUserName() {
            return praiseUserName;
        }

        public String getPraiseUserPhoto() {
            return praiseUserPhoto;
        }

        public int getStatus() {
            return status;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public boolean isMainValidFlag() {
            return mainValidFlag;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMainCommentId(String mainCommentId) {
            this.mainCommentId = mainCommentId;
        }

        public void setMainValidFlag(boolean mainValidFlag) {
            this.mainValidFlag = mainValidFlag;
        }

        public void setPraiseUserName(String praiseUserName) {
            this.praiseUserName = praiseUserName;
        }

        public void setPraiseUserPhoto(String praiseUserPhoto) {
            this.praiseUserPhoto = praiseUserPhoto;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }
    }
}
