/*
 * Provides the same comment bar as EmoticonsKeyboard, but hides the face-button container after
 * the parent has built and wired everything, so the panel cannot be opened from the bar.
 */
package com.belvodex.ths.emoticonskeyboard;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不带表情面板的评论输入栏
 */
public class NoEmoticonsKeyboard extends EmoticonsKeyboard {

    public NoEmoticonsKeyboard(Context context) {
        this(context, null);
    }

    public NoEmoticonsKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding.faceContainer.setVisibility(GONE);
    }
}
