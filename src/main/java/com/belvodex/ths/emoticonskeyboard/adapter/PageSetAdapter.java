/*
 * Arranges a list of emoticon sets into one pager sequence, with each set's pages following the
 * previous set's. Each lookup walks the sets in order, adding up page counts, so a global page
 * index maps to its set or its page and back. Pages create their own views; instantiateItem only
 * moves a view into the pager, and the view itself serves as the page key.
 */
package com.belvodex.ths.emoticonskeyboard.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belvodex.ths.emoticonskeyboard.data.EmoticonPageEntity;
import com.belvodex.ths.emoticonskeyboard.data.EmoticonPageSetEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情键盘翻页的数据源：依次排列各组表情的所有页。
 */
public class PageSetAdapter extends PagerAdapter {

    /**
     * Sets in pager order, duplicates allowed. getPageSetEntityList returns this same list, so
     * outside changes alter the counts.
     */
    private final List<EmoticonPageSetEntity> pageSetEntityList = new ArrayList<>();

    public void addPageSetEntity(EmoticonPageSetEntity pageSetEntity) {
        if (pageSetEntity != null) {
            pageSetEntityList.add(pageSetEntity);
        }
    }

    public List<EmoticonPageSetEntity> getPageSetEntityList() {
        return pageSetEntityList;
    }

    /**
     * 某组表情第一页在所有页中的位置
     */
    public int getPageSetStartPosition(EmoticonPageSetEntity pageSetEntity) {
        // Sets are compared by identity; with sets of 3, 2 and 4 pages, the third starts at 5. An
        // unknown set returns 0, the first page.
        int count = 0;
        for (EmoticonPageSetEntity entity : pageSetEntityList) {
            if (entity == pageSetEntity) {
                return count;
            }
            count += entity.getPageCount();
        }
        return 0;
    }

    /**
     * 所有页中第 position 页所在的表情组
     */
    public EmoticonPageSetEntity getPageSetEntity(int position) {
        // With sets of 3 and 2 pages, position 3 passes the running count of 3 and falls below 5,
        // so it belongs to the second set. Positions past the end give null.
        int count = 0;
        for (EmoticonPageSetEntity entity : pageSetEntityList) {
            count += entity.getPageCount();
            if (position < count) {
                return entity;
            }
        }
        return null;
    }

    public EmoticonPageEntity getPageEntity(int position) {
        // Subtracts each set's page count until the position falls inside a set; position 4 with
        // sets of 3 and 2 becomes index 1 of the second set.
        for (EmoticonPageSetEntity entity : pageSetEntityList) {
            List<EmoticonPageEntity> pages = entity.getPageEntityList();
            if (position < pages.size()) {
                return pages.get(position);
            }
            position -= pages.size();
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (EmoticonPageSetEntity entity : pageSetEntityList) {
            count += entity.getPageCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getPageEntity(position).instantiateItem(container, position);
        // A page may return the same stored view each time, so it is detached from any earlier
        // parent first, because addView rejects a view that already has one.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
