/*
 * One emoticon set split into pages, assembled through Builder. Builder collects the grid size,
 * delete-key mode, view factory, icon and emoticons. build cuts the emoticon list into page-sized
 * chunks, each an EmoticonPageEntity with those settings, and the set keeps the page list and the
 * icon. The type parameter T is carried along but no field here uses it.
 */
package com.belvodex.ths.emoticonskeyboard.data;

import java.util.ArrayList;
import java.util.List;

import listener.EmoticonViewFactory;

/**
 * 一组表情（如 emoji、牛），按行列数分成若干页，工具栏显示 iconUri。
 */
public class EmoticonPageSetEntity<T> {
    /**
     * The same list object the Builder filled, not a copy of it.
     */
    private final List<EmoticonPageEntity> pageEntityList;
    private final String iconUri;

    EmoticonPageSetEntity(Builder<T> builder) {
        this.pageEntityList = builder.pageEntityList;
        this.iconUri = builder.iconUri;
    }

    public List<EmoticonPageEntity> getPageEntityList() {
        return pageEntityList;
    }

    public int getPageCount() {
        return pageEntityList.size();
    }

    public String getIconUri() {
        return iconUri;
    }

    public static class Builder<T> {
        private int rowCount;
        private int columnCount;
        /**
         * Starts empty, so building without emoticons gives a set with no pages.
         */
        private List<EmoticonData> emoticonList = new ArrayList<>();
        private EmoticonViewFactory<EmoticonPageEntity> viewFactory;
        private EmoticonPageEntity.DelBtnStatus delBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE;
        private String iconUri;
        private final List<EmoticonPageEntity> pageEntityList = new ArrayList<>();

        public Builder<T> setRowCount(int rowCount) {
            this.rowCount = rowCount;
            return this;
        }

        public Builder<T> setColumnCount(int columnCount) {
            this.columnCount = columnCount;
            return this;
        }

        public Builder<T> setEmoticonList(List<EmoticonData> emoticonList) {
            this.emoticonList = emoticonList;
            return this;
        }

        public Builder<T> setViewFactory(EmoticonViewFactory<EmoticonPageEntity> viewFactory) {
            this.viewFactory = viewFactory;
            return this;
        }

        public Builder<T> setDelBtnStatus(EmoticonPageEntity.DelBtnStatus delBtnStatus) {
            this.delBtnStatus = delBtnStatus;
            return this;
        }

        public Builder<T> setIconUri(String iconUri) {
            this.iconUri = iconUri;
            return this;
        }

        /**
         * 每页 rowCount * columnCount 格，删除键不为 GONE 时占去一格。
         */
        public EmoticonPageSetEntity<T> build() {
            // Emoticons per page are the grid cells minus one when a delete key is shown; 3 × 7
            // gives 20 with FOLLOW or LAST and 21 with GONE.
            int perPage = rowCount * columnCount - (delBtnStatus != EmoticonPageEntity.DelBtnStatus.GONE ? 1 : 0);
            // Zero or negative capacity (such as unset rows or columns) or a null list gives a set
            // with no pages instead of a loop that never advances.
            if (perPage <= 0 || emoticonList == null) {
                return new EmoticonPageSetEntity<>(this);
            }
            // 45 emoticons at 20 per page give pages starting at 0, 20 and 40, holding 20, 20 and
            // 5.
            for (int start = 0; start < emoticonList.size(); start += perPage) {
                EmoticonPageEntity page = new EmoticonPageEntity();
                page.setRowCount(rowCount);
                page.setNumColumns(columnCount);
                page.setDelBtnStatus(delBtnStatus);
                page.setViewFactory(viewFactory);
                // Each page gets its own copy of its slice, so later edits to the source list do
                // not reach built pages.
                page.setEmoticonList(new ArrayList<>(emoticonList.subList(start, Math.min(start + perPage, emoticonList.size()))));
                pageEntityList.add(page);
            }
            return new EmoticonPageSetEntity<>(this);
        }
    }
}
