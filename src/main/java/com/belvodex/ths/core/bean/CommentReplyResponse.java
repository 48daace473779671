/*
 * Holds one page of comment replies as a list of ArticleCommentReplyBean, together with a total
 * and a hasNextPage flag. Each reply bean stores its own id, type, content, times, user fields and
 * counts, plus parent-comment id, user id, name and photo. Praise and reply counts are kept twice,
 * as an int and as a display string. Every getter and setter reads or writes only its own field,
 * so nothing keeps the pairs in step.
 */
package com.belvodex.ths.core.bean;

import java.util.List;

public class CommentReplyResponse {

    /**
     * The getter returns this same list reference and the setter keeps the caller's list without
     * copying; it is null until set.
     */
    private List<ArticleCommentReplyBean> articleComment;
    /**
     * total is an int set apart from the list, so it need not equal the list's size.
     */
    private int total;
    private boolean hasNextPage;

    public List<ArticleCommentReplyBean> getArticleComment() {
        return articleComment;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns false until setHasNextPage(true) runs; this getter has no is or get prefix.
     */
    public boolean hasNextPage() {
        return hasNextPage;
    }

    public void setArticleComment(List<ArticleCommentReplyBean> articleComment) {
        this.articleComment = articleComment;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so a reply bean can be built without a CommentReplyResponse.
     */
    public static class ArticleCommentReplyBean {
        private String commentId;
        /**
         * commentType is a plain int and setCommentType checks no range.
         */
        private int commentType;
        private String content;
        /**
         * createTime and timeStr are two independent strings; nothing here derives one from the
         * other.
         */
        private String createTime;
        private String iconStr;
        /**
         * iconStrParent is stored apart from iconStr and from the parent-comment user fields.
         */
        private String iconStrParent;
        private String parentCommentId;
        private String parentCommentUserId;
        private String parentCommentUserName;
        private String parentCommentUserPhoto;
        /**
         * After setPraiseNum(11), getPraiseNumStr still returns whatever string was set before, so
         * both setters are needed to keep the pair matching.
         */
        private int praiseNum;
        private String praiseNumStr;//顶
        /**
         * praiseFlag is independent of praiseNum; setPraiseFlag(true) leaves the count unchanged.
         */
        private boolean praiseFlag;//是否赞过
        private String replyNumStr;//回复
        /**
         * replyNum and replyNumStr pair the same way as the praise fields: updating one leaves the
         * other unchanged.
         */
        private int replyNum;
        private String timeStr;
        private String userId;
        private String userName;
        private String userPhoto;
        /**
         * myComment reads false until setMyComment(true) is called.
         */
        private boolean myComment;

        /**
         * Each getter returns its field as stored: String fields are null and numeric fields 0
         * when never set.
         */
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

        public String getIconStr() {
            return iconStr;
        }

        public String getIconStrParent() {
            return iconStrParent;
        }

        public String getParentCommentId() {
            return parentCommentId;
        }

        public String getParentCommentUserId() {
            return parentCommentUserId;
        }

        public String getParentCommentUserName() {
            return parentCommentUserName;
        }

        public String getParentCommentUserPhoto() {
            return parentCommentUserPhoto;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public String getPraiseNumStr() {
            return praiseNumStr;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public String getReplyNumStr() {
            return replyNumStr;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public boolean isMyComment() {
            return myComment;
        }

        public boolean isPraiseFlag() {
            return praiseFlag;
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

        public void setIconStr(String iconStr) {
            this.iconStr = iconStr;
        }

        public void setIconStrParent(String iconStrParent) {
            this.iconStrParent = iconStrParent;
        }

        public void setMyComment(boolean myComment) {
            this.myComment = myComment;
        }

        public void setParentCommentId(String parentCommentId) {
            this.parentCommentId = parentCommentId;
        }

        public void setParentCommentUserId(String parentCommentUserId) {
            this.parentCommentUserId = parentCommentUserId;
        }

        public void setParentCommentUserName(String parentCommentUserName) {
            this.parentCommentUserName = parentCommentUserName;
        }

        public void setParentCommentUserPhoto(String parentCommentUserPhoto) {
            this.parentCommentUserPhoto = parentCommentUserPhoto;
        }

        public void setPraiseFlag(boolean praiseFlag) {
            this.praiseFlag = praiseFlag;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setPraiseNumStr(String praiseNumStr) {
            this.praiseNumStr = praiseNumStr;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public void setReplyNumStr(String replyNumStr) {
            this.replyNumStr = replyNumStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Like every setter here it assigns without validating, so an empty or null photo string
         * is kept as given.
         */
        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
        }
    }
}
