/*
 * Static helpers that read text metrics from a view for sizing emoticon icons. The private
 * constructor keeps the class from being instantiated.
 */
package com.belvodex.ths.emoticonskeyboard.utils;

import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 按文字字号得到表情图标的尺寸
 */
public class EmoticonSizeUtils {

    private EmoticonSizeUtils() {
    }

    public static int getFontHeight(TextView textView) {
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        // Full line height from the top to the bottom of the font metrics, rounded up; a top of
        // -40.2 and a bottom of 10.5 give 51.
        return (int) Math.ceil(fm.bottom - fm.top);
    }

    public static int getFontSize(EditText editText) {
        // Text size in pixels, with the fraction truncated.
        return (int) editText.getTextSize();
    }
}
