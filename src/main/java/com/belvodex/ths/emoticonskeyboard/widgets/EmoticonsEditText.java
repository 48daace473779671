/*
 * Edit text that runs every registered emoticon filter on each text change. It also lets a
 * listener consume the back key before the input method sees it. Filters run in the order they
 * were added, each receiving this view and the changed range.
 */
package com.belvodex.ths.emoticonskeyboard.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import listener.BaseSpanFilter;

/**
 * 评论输入框：文字变化时交给表情过滤器显示表情图片；返回键先交给 OnBackKeyClickListener。
 */
public class EmoticonsEditText extends AppCompatEditText {

    private List<BaseSpanFilter> filters;
    private OnBackKeyClickListener onBackKeyClickListener;

    public interface OnBackKeyClickListener {
        void onBackKeyClick();
    }

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addEmoticonFilter(BaseSpanFilter filter) {
        // The list is created lazily; until a filter is added, onTextChanged does nothing extra.
        if (filters == null) {
            filters = new ArrayList<>();
        }
        filters.add(filter);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor sets the text before the filter list exists.
        if (filters != null) {
            for (BaseSpanFilter filter : filters) {
                // Each filter runs after the superclass has handled the change. It gets the full
                // text and the changed range, which runs from start to start + lengthAfter.
                filter.applyEmoticons(this, text, start, lengthBefore, lengthAfter);
            }
        }
    }

    public void setOnBackKeyClickListener(OnBackKeyClickListener listener) {
        this.onBackKeyClickListener = listener;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only the release of the back key is caught, and only when a listener is set; the press
        // and all other keys pass on. Returning true consumes the release so it goes no further.
        if (onBackKeyClickListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            onBackKeyClickListener.onBackKeyClick();
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
