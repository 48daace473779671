/*
 * Carries one page of circles with a next-page flag and a total.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of circles.
 */
public class CircleListResponse implements Serializable {
    private List<CircleBean> circleList;
    private boolean hasNextPage;
    private int total;

    public List<CircleBean> getCircleList() {
        return circleList;
    }

    public void setCircleList(List<CircleBean> circleList) {
        this.circleList = circleList;
    }

    /**
     * Getter for hasNextPage; it is false unless the flag was set.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
