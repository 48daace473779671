package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * A suggested search word.
 */
public class KeywordBean implements Serializable {
    private String keyword;
    private String name;
    private String word;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
