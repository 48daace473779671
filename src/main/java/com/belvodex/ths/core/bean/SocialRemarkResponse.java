/*
 * Holds the answer to a publish: the post id and its content id.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Answer to a publish: the post id.
 */
public class SocialRemarkResponse implements Serializable {
    private String id;
    @SerializedName("content_id")
    private String contentId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
