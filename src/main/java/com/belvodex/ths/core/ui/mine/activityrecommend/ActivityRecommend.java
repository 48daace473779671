/*
 * Serializable holder for the recommended list; getList returns the private field as set, or null
 * if nothing set it.
 */
package com.belvodex.ths.core.ui.mine.activityrecommend;

import java.io.Serializable;
import java.util.List;

/**
 * The activities recommended on the user page.
 */
public class ActivityRecommend implements Serializable {
    private List<RecommendItem> list;

    public List<RecommendItem> getList() {
        return list;
    }
}
