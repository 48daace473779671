/*
 * Pager that turns every page selection into a callback carrying the global position and the
 * emoticon set that holds it. Its setAdapter overload keeps the PageSetAdapter for set lookups.
 * setCurrentPageSet works the other way, jumping to a set's first page.
 */
package com.belvodex.ths.emoticonskeyboard.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.emoticonskeyboard.adapter.PageSetAdapter;
import com.belvodex.ths.emoticonskeyboard.data.EmoticonPageSetEntity;

/**
 * 表情翻页；翻到另一组表情时通知工具栏和指示点。
 */
public class EmoticonsFuncView extends ViewPager {

    public interface OnEmoticonsPageViewListener {
        void onPageSelected(int position, EmoticonPageSetEntity pageSetEntity);
    }

    private PageSetAdapter pageSetAdapter;
    private OnEmoticonsPageViewListener listener;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyPage(position);
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
        this.pageSetAdapter = adapter;
        // Reports the current page at once, so listeners start in step with the first page shown.
        notifyPage(getCurrentItem());
    }

    public void setOnEmoticonsPageViewListener(OnEmoticonsPageViewListener listener) {
        this.listener = listener;
    }

    public void setCurrentPageSet(EmoticonPageSetEntity pageSetEntity) {
        if (pageSetAdapter != null) {
            // An unknown set maps to position 0.
            setCurrentItem(pageSetAdapter.getPageSetStartPosition(pageSetEntity));
        }
    }

    private void notifyPage(int position) {
        // Skipped when there is no listener or adapter, and when the adapter has no pages, since
        // getPageSetEntity would find no set.
        if (listener != null && pageSetAdapter != null && pageSetAdapter.getCount() > 0) {
            listener.onPageSelected(position, pageSetAdapter.getPageSetEntity(position));
        }
    }

    public PageSetAdapter getPageSetAdapter() {
        return pageSetAdapter;
    }
}
