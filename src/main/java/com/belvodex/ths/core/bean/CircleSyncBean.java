/*
 * Names one post and the ids of the circles it goes to.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Circles a post is synced to.
 */
public class CircleSyncBean implements Serializable {
    @SerializedName("content_id")
    private String contentId;
    @SerializedName("circle_ids")
    private List<Integer> circleIds;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public List<Integer> getCircleIds() {
        return circleIds;
    }

    public void setCircleIds(List<Integer> circleIds) {
        this.circleIds = circleIds;
    }
}
