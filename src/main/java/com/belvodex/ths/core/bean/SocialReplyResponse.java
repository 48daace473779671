/*
 * One page of replies to a post comment: ReplyDetail entries with a next-page flag and a total.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Replies of a post comment.
 */
public class SocialReplyResponse implements Serializable {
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

    /** One reply. */
    public static class ReplyDetail implements Serializable {
        /**
         * Public fields with no accessors. The author of the reply is held in fromUserId,
         * fromUserName and fromPhoto, while only the name of the user replied to is kept.
         */
        public String id;
        public String reply;
        public boolean like;
        public boolean myComment;
        /**
         * commentType and authType are boxed Integers, so they stay null when absent. like,
         * myComment and likeCount are primitives and read as false or 0. Unboxing a null Integer
         * throws a NullPointerException.
         */
        public Integer commentType;
        public int likeCount;
        public String createdAt;
        public String fromUserId;
        public String fromUserName;
        public String fromPhoto;
        public Integer authType;
        public String toUserName;
    }
}
