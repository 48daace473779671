/*
 * Builds a row of group icons for the emoticon keyboard and reports which group was tapped. Each
 * addToolItem call inflates one item view into the inner toolLayout and appends its entity to
 * pageSets in the same step, so the child at index i always belongs to pageSets.get(i).
 * setSelected relies on that pairing to paint the matching icon. Clicks go to whatever listener is
 * set when the tap happens.
 */
package com.belvodex.ths.emoticonskeyboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvodex.ths.databinding.EmoticonKeyboardToolbarBinding;
import com.belvodex.ths.databinding.EmoticonKeyboardToolbarItemBinding;
import com.belvodex.ths.emoticonskeyboard.data.EmoticonPageSetEntity;

import java.util.ArrayList;
import java.util.List;

import listener.BaseSpanFilter;

/**
 * 表情组的切换栏：每组一个图标，点击跳到该组第一页。
 */
public class EmoticonsToolBarView extends RelativeLayout {

    /**
     * Background for the selected item; every other item gets 0, a fully transparent colour.
     */
    private static final int SELECTED_BG = 0xFFE8E8E8;

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(EmoticonPageSetEntity pageSetEntity);
    }

    private final LinearLayout toolLayout;
    private final List<EmoticonPageSetEntity> pageSets = new ArrayList<>();
    private OnToolBarItemClickListener listener;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        toolLayout = EmoticonKeyboardToolbarBinding.inflate(LayoutInflater.from(context), this, true).toolLayout;
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The click lambda reads the listener field when tapped, so a listener set after the item is
     * added still receives clicks.
     */
    public void addToolItem(EmoticonPageSetEntity pageSetEntity) {
        EmoticonKeyboardToolbarItemBinding item = EmoticonKeyboardToolbarItemBinding.inflate(LayoutInflater.from(getContext()), toolLayout, true);
        item.ivIcon.setImageDrawable(BaseSpanFilter.loadDrawable(getContext(), pageSetEntity.getIconUri()));
        item.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onToolBarItemClick(pageSetEntity);
            }
        });
        pageSets.add(pageSetEntity);
    }

    public void setSelected(EmoticonPageSetEntity pageSetEntity) {
        // Matches by reference, not equals; an entity that is not in the list clears every
        // highlight.
        for (int i = 0; i < toolLayout.getChildCount() && i < pageSets.size(); i++) {
            toolLayout.getChildAt(i).setBackgroundColor(pageSets.get(i) == pageSetEntity ? SELECTED_BG : 0);
        }
    }
}
