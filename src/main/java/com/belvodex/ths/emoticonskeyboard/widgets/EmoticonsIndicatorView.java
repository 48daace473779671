/*
 * Row of round dots, one per page of the current emoticon set, with the dot at pageIndex drawn
 * darker. Each playTo call rebuilds the row from scratch.
 */
package com.belvodex.ths.emoticonskeyboard.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.belvodex.ths.emoticonskeyboard.data.EmoticonPageSetEntity;

/**
 * 当前表情组的页码圆点
 */
public class EmoticonsIndicatorView extends LinearLayout {

    private static final int DOT_DP = 6;
    private static final int COLOR_SELECTED = 0xFF888888;
    private static final int COLOR_NORMAL = 0xFFDDDDDD;

    public EmoticonsIndicatorView(Context context) {
        this(context, null);
    }

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * position 是在所有页中的位置，pageIndex 是它在本组中的序号
     */
    public void playTo(int pageIndex, EmoticonPageSetEntity pageSetEntity) {
        removeAllViews();
        // A set with zero or one page shows no dots, and the row was already cleared, so old dots
        // disappear.
        if (pageSetEntity == null || pageSetEntity.getPageCount() <= 1) {
            return;
        }
        // Dot diameter in pixels is 6 dp × density; density 2 gives 12 px dots with 6 px margins
        // on every side.
        int size = (int) (DOT_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pageSetEntity.getPageCount(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // A pageIndex outside the set leaves every dot unselected.
            shape.setColor(i == pageIndex ? COLOR_SELECTED : COLOR_NORMAL);
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(dot, lp);
        }
    }
}
