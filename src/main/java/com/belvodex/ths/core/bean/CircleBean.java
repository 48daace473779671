/*
 * Describes one circle for list rows. followType is the only field that can change after
 * construction, through setFollowType. The three-argument constructor sets the id, name and
 * picture, and leaves the description null and both counts at 0.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * A circle (group of posts): its id, name, picture, and whether the user follows it (followType 1).
 */
public class CircleBean implements Serializable {
    /**
     * A boxed Integer, so it can be null; CircleFollowBean turns a null id into a null string.
     */
    private Integer circleId;
    private String circleName;
    private String circlePicUrl;
    private String description;
    private int followType;
    private int followNum;

    public CircleBean() {
    }

    public CircleBean(Integer circleId, String circleName, String circlePicUrl) {
        this.circleId = circleId;
        this.circleName = circleName;
        this.circlePicUrl = circlePicUrl;
    }

    public Integer getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCirclePicUrl() {
        return circlePicUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public int getFollowNum() {
        return followNum;
    }
}
