/*
 * Holds the recommendation flag as an int; the getter returns the raw number, not a boolean.
 */
package com.belvodex.ths.base.bean;

import java.io.Serializable;

/**
 * Whether the user takes personalised recommendations: 1 yes.
 */
public class UserRecommendBean implements Serializable {
    private int isRecommend;

    public int isRecommend() {
        return isRecommend;
    }
}
