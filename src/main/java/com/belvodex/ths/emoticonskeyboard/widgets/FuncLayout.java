/*
 * Holds the panels shown below the input bar, keyed by int, with at most one visible. addFuncView
 * registers a panel as hidden. toggleFuncView shows one panel and hides the rest, or closes
 * everything when the same key is toggled again while shown. currentKey remembers the open panel,
 * and Integer.MIN_VALUE means none.
 */
package com.belvodex.ths.emoticonskeyboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 输入栏下方的功能面板（表情面板等），同时只显示其中一个。
 */
public class FuncLayout extends LinearLayout {

    private final SparseArray<View> funcViews = new SparseArray<>();
    private int currentKey = Integer.MIN_VALUE;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public void addFuncView(int key, View view) {
        // A second view for a key that is already registered is ignored; the first one stays.
        if (funcViews.get(key) != null) {
            return;
        }
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 显示 key 对应的面板；它已在显示时收起。返回之后面板是否显示。
     */
    public boolean toggleFuncView(int key) {
        // isShown also checks ancestors, so with a hidden parent the same key opens again instead
        // of closing.
        if (isShown() && currentKey == key) {
            hideAllFuncView();
            return false;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        currentKey = key;
        setVisibility(VISIBLE);
        return true;
    }

    public void hideAllFuncView() {
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(GONE);
        }
        currentKey = Integer.MIN_VALUE;
        setVisibility(GONE);
    }

    public boolean isFuncShowing() {
        return getVisibility() == VISIBLE;
    }
}
