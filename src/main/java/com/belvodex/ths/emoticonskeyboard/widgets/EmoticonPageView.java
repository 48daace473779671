/*
 * One emoticon page view: inflates a layout with a GridView into this RelativeLayout and exposes
 * the grid so callers can set its adapter and columns. setNumColumns goes straight to the grid;
 * the adapter's LAST padding fills whole rows only when this count matches the page's column
 * count.
 */
package com.belvodex.ths.emoticonskeyboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.belvodex.ths.databinding.EmoticonKeyboardPageBinding;

/**
 * 一页表情：一个网格
 */
public class EmoticonPageView extends RelativeLayout {

    private final GridView emoticonsGridView;

    public EmoticonPageView(Context context) {
        this(context, null);
    }

    public EmoticonPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EmoticonKeyboardPageBinding binding = EmoticonKeyboardPageBinding.inflate(LayoutInflater.from(context), this, true);
        emoticonsGridView = binding.emotionGrid;
    }

    public GridView getEmoticonsGridView() {
        return emoticonsGridView;
    }

    public void setNumColumns(int numColumns) {
        emoticonsGridView.setNumColumns(numColumns);
    }
}
