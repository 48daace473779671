/*
 * Carries the square filters' industry entries as one SquareBean list. The list is read and
 * replaced whole through its getter and setter, and it is null until set.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The industries of the square filters.
 */
public class SquareIndustryBean implements Serializable {
    private List<SquareBean> industryList;

    public List<SquareBean> getIndustryList() {
        return industryList;
    }

    public void setIndustryList(List<SquareBean> industryList) {
        this.industryList = industryList;
    }
}
