/*
 * One page of like messages: a list of LikeMessage entries, a flag for further pages and a total.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Likes of my posts and comments.
 */
public class MessageCenterCommentResponse implements Serializable {
    /**
     * Null when the page carries no list.
     */
    private List<LikeMessage> list;
    /**
     * Reads as false when absent.
     */
    private boolean hasNextPage;
    private int total;

    public List<LikeMessage> getList() {
        return list;
    }

    public void setList(List<LikeMessage> list) {
        this.list = list;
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

    /** One like. */
    public static class LikeMessage implements Serializable {
        /**
         * Public fields with no accessors. Every value, including createdAt, is kept as the String
         * received, so type and id compare as text.
         */
        public String type;
        public String id;
        public String content;
        public String userId;
        public String userName;
        public String photo;
        public String createdAt;
    }
}
