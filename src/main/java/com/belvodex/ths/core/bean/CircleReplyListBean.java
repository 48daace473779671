/*
 * Carries one page of replies to a circle comment, with a next-page flag and a total. Each reply
 * joins its body with two user beans. The nested beans expose public fields and have no accessors,
 * unlike the outer page.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Replies of a circle comment.
 */
public class CircleReplyListBean implements Serializable {
    private List<ReplyDetail> replyDetailList;
    private boolean hasNextPage;
    private int total;

    public List<ReplyDetail> getReplyDetailList() {
        return replyDetailList;
    }

    public void setReplyDetailList(List<ReplyDetail> replyDetailList) {
        this.replyDetailList = replyDetailList;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /** One reply: its text, who wrote it and to whom. */
    public static class ReplyDetail implements Serializable {
        public ReplyInfo replyInfo;
        public UserInfo fromUserInfo;
        public UserInfo toUserInfo;
    }

    /** The reply itself. */
    public static class ReplyInfo implements Serializable {
        /**
         * A boxed Long, so it may be null.
         */
        public Long replyId;
        public String reply;
        public boolean praiseFlag;
        public boolean isMine;
        public String commentType;
        /**
         * Text here, whereas CircleCommentDetailResponse keeps its like count as an int.
         */
        public String likeCount;
        public String createString;
    }

    /** A user of a reply. */
    public static class UserInfo implements Serializable {
        public String userId;
        public String userName;
        public String photo;
        /**
         * A string, as in CircleCommentDetailResponse.UserInfo.
         */
        public String authType;
    }
}
