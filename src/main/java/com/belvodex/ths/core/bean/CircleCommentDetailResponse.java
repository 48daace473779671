/*
 * Wraps one circle comment and its author as two nested beans, each read and written through
 * getters and setters. Counts are typed unevenly: likeCount is an int while replyCount is a
 * string. The author's authType is a string here, while CommentDetailResponse keeps it as an int,
 * so here it has to be compared as text.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * A circle comment and its author.
 */
public class CircleCommentDetailResponse implements Serializable {
    private CommentInfo commentInfo;
    private UserInfo userInfo;

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The comment. */
    public static class CommentInfo implements Serializable {
        private String commentId;
        private String comment;
        private int commentType;
        /**
         * Read through getLike, not an is-prefixed getter.
         */
        private boolean like;
        private int likeCount;
        /**
         * A string, so any arithmetic on the reply count needs parsing first.
         */
        private String replyCount;
        private String createString;
        /**
         * Read with getIsMine and written with setMine, so the two accessors do not share one
         * property name.
         */
        private boolean isMine;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getCommentType() {
            return commentType;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public boolean getLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(String replyCount) {
            this.replyCount = replyCount;
        }

        public String getCreateString() {
            return createString;
        }

        public void setCreateString(String createString) {
            this.createString = createString;
        }

        public boolean getIsMine() {
            return isMine;
        }

        public void setMine(boolean isMine) {
            this.isMine = isMine;
        }
    }

    /** Its author. */
    public static class UserInfo implements Serializable {
        /**
         * A string id, as in CommentDetailResponse.
         */
        private String userId;
        private String userName;
        private String photo;
        /**
         * Text here, so a check such as the adapters' authType 1 test would compare against "1".
         */
        private String authType;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAuthType() {
            return authType;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }
    }
}
