/*
 * Holds an article post to create or edit: id, title, text, picture and type. The three
 * constructors build on each other, setting content and picture first and then, for an edit, the
 * id.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * A new or edited article post.
 */
public class SocialPublishBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private String picture;
    /**
     * Primitive, so it reads as 0 unless set.
     */
    private int type;

    public SocialPublishBean() {
    }

    /**
     * Leaves id, title and type unset, so id is null and type is 0.
     */
    public SocialPublishBean(String content, String picture) {
        this.content = content;
        this.picture = picture;
    }

    public SocialPublishBean(String content, String picture, String id) {
        // Delegates for content and picture, then adds the id of the post being edited.
        this(content, picture);
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
