/*
 * Detects the soft keyboard by comparing the window's visible frame with a content height, both
 * supplied through WindowCatcher. On every global layout it recomputes the state and calls
 * onSoftKeyboardChanged only when the state flips, so subclasses get one call per open or close.
 * Until a catcher with a window is set, layouts are ignored.
 */
package com.belvodex.ths.emoticonskeyboard.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RelativeLayout;

/**
 * 通过比较窗口可见区域与内容高度判断软键盘是否弹出。窗口和内容高度由 WindowCatcher 提供，
 * 这样在 Dialog 中也能使用。
 */
public class SoftKeyboardSizeWatchLayout extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 可见区域比内容矮出这个比例以上时视为软键盘弹出
     */
    private static final float KEYBOARD_RATIO = 0.15f;

    public interface WindowCatcher {
        int getContentHeight();

        Window getWindow();
    }

    protected WindowCatcher windowCatcher;
    protected boolean softKeyboardPop;
    protected int softKeyboardHeight;

    public SoftKeyboardSizeWatchLayout(Context context) {
        this(context, null);
    }

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setWindowCatcher(WindowCatcher windowCatcher) {
        this.windowCatcher = windowCatcher;
    }

    public boolean isSoftKeyboardPop() {
        return softKeyboardPop;
    }

    @Override
    public void onGlobalLayout() {
        if (windowCatcher == null || windowCatcher.getWindow() == null) {
            return;
        }
        View decor = windowCatcher.getWindow().getDecorView();
        Rect r = new Rect();
        decor.getWindowVisibleDisplayFrame(r);
        int contentHeight = windowCatcher.getContentHeight();
        int heightDiff = contentHeight - (r.bottom - r.top);
        // Example: content 2000 px and a visible frame 1200 px tall give a difference of 800,
        // above 2000 × 0.15 = 300, so the keyboard counts as up with height 800. A 1900 px frame
        // gives 100 and counts as down. A content height of 0 or less never counts as up.
        boolean pop = contentHeight > 0 && heightDiff > contentHeight * KEYBOARD_RATIO;
        if (pop != softKeyboardPop) {
            softKeyboardPop = pop;
            softKeyboardHeight = pop ? heightDiff : 0;
            onSoftKeyboardChanged(pop, softKeyboardHeight);
        }
    }

    protected void onSoftKeyboardChanged(boolean pop, int height) {
    }
}
