/*
 * Pairs a fragment list with a title array by position for a tabbed pager.
 */
package com.belvodex.ths.core.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvodex.ths.commonui.adapter.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 tab 分页：第 i 页的标题是 titles[i]
 */
public class TabViewAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public TabViewAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null array, or a position past its end, gives no title, so with fewer titles than
        // fragments the later tabs have none.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
