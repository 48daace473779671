/*
 * Holds one flash news item read from JSON: its id, title, source, time text and abstract, each a
 * plain String with a getter and a setter.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A flash news item of the notice feed.
 */
public class FlashNewsResponse implements Serializable {
    private String itemId;
    private String title;
    private String source;
    /**
     * Kept as raw text; no parsing or time zone is applied here.
     */
    private String time;
    @SerializedName("abstract")
    private String abstractX;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }
}
