/*
 * ImageSpan aligned to the text's bottom line, so an emoticon image sits on the line with the text
 * around it.
 */
package com.belvodex.ths.emoticonskeyboard.widgets;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 输入框和文本中显示表情图片的 span；EmoticonsEditText 按类型找到并替换它们。
 */
public class EmoticonSpan extends ImageSpan {

    public EmoticonSpan(Drawable drawable) {
        super(drawable, ALIGN_BOTTOM);
    }
}
