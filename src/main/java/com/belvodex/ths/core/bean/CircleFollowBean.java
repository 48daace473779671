/*
 * Carries a target id as a string, together with a type and an action. The two-argument
 * constructor converts a circle's Integer id and leaves action at 0.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Follow or unfollow a circle or user.
 */
public class CircleFollowBean implements Serializable {
    private String id;
    private int type;
    private int action;

    public CircleFollowBean() {
    }

    /** A circle follow (type 1) or unfollow (type -1). */
    public CircleFollowBean(Integer circleId, int type) {
        // For circleId 42 the id becomes "42"; a null circleId stays null rather than becoming
        // "null".
        this.id = circleId == null ? null : String.valueOf(circleId);
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
