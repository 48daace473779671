/*
 * Carries the square filters' position entries as one SquareBean list. The list is read and
 * replaced whole through its getter and setter, and it is null until set.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The positions of the square filters.
 */
public class SquarePositionBean implements Serializable {
    private List<SquareBean> positionList;

    public List<SquareBean> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<SquareBean> positionList) {
        this.positionList = positionList;
    }
}
