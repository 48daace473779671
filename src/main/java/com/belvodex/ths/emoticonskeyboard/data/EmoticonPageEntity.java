/*
 * One emoticon page: grid size, its emoticons and the delete-key placement, all read by the grid
 * adapter when it pads cells. The page view comes from the factory when one is set, otherwise from
 * the stored rootView.
 */
package com.belvodex.ths.emoticonskeyboard.data;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import listener.EmoticonViewFactory;

/**
 * 一页表情：行列数、本页表情和删除键位置。
 */
public class EmoticonPageEntity extends EmoticonEntity {

    /**
     * 删除键：不显示、跟在最后一个表情后、固定在本页最后一格
     */
    public enum DelBtnStatus {
        GONE, FOLLOW, LAST
    }

    private List<EmoticonData> emoticonList;
    private int rowCount;
    private int numColumns;
    /**
     * Defaults to GONE, so a page built without a status has no delete cell.
     */
    private DelBtnStatus delBtnStatus = DelBtnStatus.GONE;
    private EmoticonViewFactory<EmoticonPageEntity> viewFactory;

    public List<EmoticonData> getEmoticonList() {
        return emoticonList;
    }

    public void setEmoticonList(List<EmoticonData> emoticonList) {
        this.emoticonList = emoticonList;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public DelBtnStatus getDelBtnStatus() {
        return delBtnStatus;
    }

    public void setDelBtnStatus(DelBtnStatus delBtnStatus) {
        this.delBtnStatus = delBtnStatus;
    }

    public void setViewFactory(EmoticonViewFactory<EmoticonPageEntity> viewFactory) {
        this.viewFactory = viewFactory;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // The factory is asked each time the pager instantiates this page. Without one, the stored
        // root view is returned, which stays null unless setRootView was called.
        if (viewFactory != null) {
            return viewFactory.createView(container, position, this);
        }
        return getRootView();
    }
}
