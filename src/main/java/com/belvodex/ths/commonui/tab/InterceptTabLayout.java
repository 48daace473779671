/*
 * Puts a listener check in front of selectTab, so a move to another tab can be refused and the
 * current tab stays selected.
 */
package com.belvodex.ths.commonui.tab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout that asks a listener before it selects a tab; the listener may keep the current tab
 * (for example to ask for sign-in first).
 */
public class InterceptTabLayout extends TabLayout {

    public interface OnTabInterceptListener {
        /** True keeps the current tab. */
        boolean onIntercept(int position);
    }

    private OnTabInterceptListener interceptListener;

    public InterceptTabLayout(Context context) {
        super(context);
    }

    public InterceptTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabInterceptListener(OnTabInterceptListener listener) {
        this.interceptListener = listener;
    }

    @Override
    public void selectTab(@Nullable Tab tab, boolean updateIndicator) {
        // The listener is asked only for a real move to a different tab; a null tab, reselecting
        // the current tab, or no listener go straight to the base class.
        if (tab != null && interceptListener != null && tab.getPosition() != getSelectedTabPosition()
                && interceptListener.onIntercept(tab.getPosition())) {
            // Returning here skips both the selection and the indicator update.
            return;
        }
        super.selectTab(tab, updateIndicator);
    }
}
