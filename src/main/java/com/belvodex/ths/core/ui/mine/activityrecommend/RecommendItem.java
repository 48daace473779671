/*
 * Serializable data for one recommended activity, filled by Gson without setters. The picture
 * address is accepted under "imageUrl", "cover" or "img", and the deadline under "deadLine" or
 * "time". title and jumpUrl must match their field names exactly.
 */
package com.belvodex.ths.core.ui.mine.activityrecommend;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recommended activity: its picture, title, deadline and page.
 */
public class RecommendItem implements Serializable {
    @SerializedName(value = "imageUrl", alternate = {"cover", "img"})
    private String imageUrl;
    private String title;
    @SerializedName(value = "deadLine", alternate = {"time"})
    private String deadLine;
    private String jumpUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
