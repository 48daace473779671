/*
 * Request body to like or unlike a post comment or reply, given as an id, a type and a value, all
 * Strings.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Like ("1") or unlike ("-1") of a post comment (type 2) or reply (type 3).
 */
public class SocialCommentPraiseRequest implements Serializable {

    public SocialCommentPraiseRequest() {
    }

    /**
     * Sets the three fields as given; nothing checks that value is "1" or "-1", or that type is
     * "2" or "3".
     */
    public SocialCommentPraiseRequest(String id, String type, String value) {
        this.id = id;
        this.type = type;
        this.value = value;
    }
    private String id;
    private String type;
    /**
     * Sent as text, so "-1" keeps its sign as part of the string.
     */
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
