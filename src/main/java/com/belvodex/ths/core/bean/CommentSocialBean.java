/*
 * Pairs comment text with the id of the content it belongs to.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * A new comment on a post.
 */
public class CommentSocialBean implements Serializable {

    public CommentSocialBean() {
    }

    /**
     * Takes the text first and then the content id; both are strings, so swapping them still
     * compiles.
     */
    public CommentSocialBean(String content, String contentId) {
        this.content = content;
        this.contentId = contentId;
    }
    private String content;
    private String contentId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
