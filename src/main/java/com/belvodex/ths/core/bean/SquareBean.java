/*
 * Holds one square filter entry, either an industry or a position, with its int id. The two name
 * fields map to the JSON keys industry_name and position_name.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An industry or position of the square filters.
 */
public class SquareBean implements Serializable {
    /**
     * Primitive, so a missing id reads as 0.
     */
    private int id;
    /**
     * Each name is null when its JSON key is absent.
     */
    @SerializedName("industry_name")
    private String industryName;
    @SerializedName("position_name")
    private String positionName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
