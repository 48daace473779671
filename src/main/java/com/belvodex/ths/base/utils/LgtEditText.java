/*
 * EditText that hands Back key releases to an optional OnBackKeyListener before the input method
 * processes them. With no listener set, keys follow the normal EditText path.
 */
package com.belvodex.ths.base.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 在输入法处理之前拦截返回键的EditText
 */
public class LgtEditText extends EditText {
    private OnBackKeyListener backKeyListener;

    public LgtEditText(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (backKeyListener != null) {
                backKeyListener.onBackKey();
                return true;
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }


    public LgtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LgtEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnBackKeyListener(OnBackKeyListener onBackKeyListener) {
        this.backKeyListener = onBackKeyListener;
    }

    public interface OnBackKeyListener {
        void onBackKey();
    }
}
