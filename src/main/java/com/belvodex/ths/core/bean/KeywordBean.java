/*
 * A search word with a numeric type. Equality and hashing use only type and keyword, so name and
 * word never decide whether two entries match.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * A suggested search word.
 */
public class KeywordBean implements Serializable {
    private String keyword;
    private String name;
    private String word;
    private int type;

    public KeywordBean() {
    }

    /**
     * Sets only type and keyword, the two fields that equals uses; name and word stay null.
     */
    public KeywordBean(int type, String keyword) {
        this.type = type;
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    /** Same type and keyword: the search history keeps one entry for both. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeywordBean)) return false;
        KeywordBean other = (KeywordBean) o;
        // Objects.equals treats two null keywords as equal, so (1, null) matches (1, null). For
        // example, (2, "abc") equals another (2, "abc") even when their names differ.
        return type == other.type && java.util.Objects.equals(keyword, other.keyword);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the equals and hashCode
        // contract for HashSet and HashMap lookups; changing one method without the other would
        // break those lookups.
        return java.util.Objects.hash(type, keyword);
    }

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
