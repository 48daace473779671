/*
 * Wraps the square's list of search suggestions.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Search suggestions of the square.
 */
public class SearchAssociationBean implements Serializable {
    /**
     * Entries are KeywordBean, whose equals uses only type and keyword, so list methods such as
     * contains find duplicates by those two fields.
     */
    private List<KeywordBean> keywordList;

    public List<KeywordBean> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<KeywordBean> keywordList) {
        this.keywordList = keywordList;
    }
}
