/*
 * Shows a list of ItemBean entries in a ViewFlipperTextView and hides the whole view when the list
 * is null or empty. The flipper is looked up in onFinishInflate, so setData and showData are meant
 * to be called after inflation. setData fills the flipper and restarts rotation from the first
 * item. showData only refreshes the content.
 */
package com.belvodex.ths.core.ui.index.flashnews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.view.ViewFlipperTextView;

import java.util.List;

public class FlashNewsView extends LinearLayout {

    private List<ItemBean> mData;

    private ViewFlipperTextView viewFlipper;

    /**
     * Passed to scheduleFlipping as the rotation interval in milliseconds.
     */
    private static final int DISPLAY_INTERVAL_MS = 5000;//5s

    public FlashNewsView(Context context) {
        super(context);
    }

    public FlashNewsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashNewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewFlipper = findViewById(R.id.tv_viewFlipper);
    }

    public void setData(List<ItemBean> data) {
        // A null or empty list collapses the view with GONE so it takes no layout space, and mData
        // keeps its previous value.
        if (data == null || data.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mData = data;
        viewFlipper.setWithList(mData);
        startFlipping();
    }

    /**
     * Same visibility and content handling as setData, but it does not call startFlipping, so
     * rotation stays as it was.
     */
    public void showData(List<ItemBean> data) {
        if (data == null || data.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mData = data;
        viewFlipper.setWithList(mData);
    }

    public void startFlipping() {
        // Returns while no non-empty list has been set, so the flipper is never scheduled with
        // empty content.
        if (mData == null) {
            return;
        }
        // Jumps back to the first item before scheduling, so each start begins at index 0.
        viewFlipper.setDisplayedChild(0);
        viewFlipper.scheduleFlipping(DISPLAY_INTERVAL_MS);
    }

    public void stopFlipping() {
        viewFlipper.stopFlip();
    }

}
