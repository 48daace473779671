/*
 * Html.ImageGetter that loads each img source through EmoticonMap.loadEmoticonDrawable and gives
 * it square bounds of emotionSize pixels, so a bad source shows as a transparent square instead of
 * null.
 */
package com.belvodex.ths.emotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

public class EmotionImageGetter implements Html.ImageGetter {

    private Context context;
    private int emotionSize;

    public EmotionImageGetter(Context context, int emotionSize) {
        this.context = context;
        this.emotionSize = emotionSize;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = null;
        drawable = EmoticonMap.loadEmoticonDrawable(source);
        drawable.setBounds(0, 0, emotionSize, emotionSize);
        return drawable;
    }
}
