/*
 * Holds a circle remark to create or save: id, text, picture, type, title, circle ids and comment
 * flag. The full constructor turns one circle id into the circleIds string, and the two annotated
 * fields map to the keys circle_ids and comment_status. The no-argument constructor leaves every
 * field at its default for setters or deserialization.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A new or saved circle remark.
 */
public class SocialCirclePublishBean implements Serializable {
    private String id;
    private String content;
    /**
     * A single String for the picture; this class does not split or join it.
     */
    private String picture;
    private int type;
    private String title;
    @SerializedName("circle_ids")
    private String circleIds;
    @SerializedName("comment_status")
    private boolean commentStatus;

    public SocialCirclePublishBean() {
    }

    /** A circle post (id null) or the edit of one; a circleId of 0 or less means no circle. */
    public SocialCirclePublishBean(String id, String content, String picture, int type, String title,
                                   boolean commentStatus, Integer circleId) {
        this.id = id;
        this.content = content;
        this.picture = picture;
        this.type = type;
        this.title = title;
        this.commentStatus = commentStatus;
        // For example, circleId 12 gives "12", while 0, -3 or null give null. The null check comes
        // first so that a null Integer is never unboxed in the comparison, which would throw a
        // NullPointerException.
        this.circleIds = circleId == null || circleId <= 0 ? null : String.valueOf(circleId);
    }

    /**
     * commentStatus has a getter but no setter, so it is set through the constructor or by
     * deserialization.
     */
    public boolean isCommentStatus() {
        return commentStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCircleIds() {
        return circleIds;
    }

    public void setCircleIds(String circleIds) {
        this.circleIds = circleIds;
    }
}
