/*
 * Renders comment strings that hold HTML with emoticon images into a TextView. init stores the
 * font and emoticon sizes and builds the image getter once. Both setters then parse with that
 * getter, swap image spans through EmoticonMap, show the result and pass it to
 * EmoticonKeyboardHelper.
 */
package com.belvodex.ths.base.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.belvodex.ths.emotion.EmoticonKeyboardHelper;
import com.belvodex.ths.emotion.EmoticonMap;
import com.belvodex.ths.emotion.EmotionImageGetter;

/**
 * 显示表情文本工具类
 */

public final class EmotionTextUtils {
    /**
     * Set only by init; until it runs these stay 0 and emotionGetter stays null, so init has to
     * come before either setter.
     */
    private static int fontSize;
    private static int emotionSize;
    private static EmotionImageGetter emotionGetter;

    private EmotionTextUtils() {
        throw new IllegalStateException("Utility class");
    }

    public static void init(Context context, int font, int emotion) {
        fontSize = font;
        emotionSize = emotion;
        emotionGetter = new EmotionImageGetter(context, emotion);
    }

    public static void setCommentText(Context context, TextView tvComment, Spanned preSpanned, String commentContent, int append) {
        Spanned spanned = Html.fromHtml(commentContent, emotionGetter, null);
        EmoticonMap.replaceImageSpans(spanned, context, fontSize, emotionSize);
        tvComment.setText(spanned);
        // Receives the spans after EmoticonMap has replaced the images, together with preSpanned
        // and append and the same TextView.
        EmoticonKeyboardHelper.setPrefixedTextWithEmoticons(tvComment, preSpanned, spanned, emotionSize, append);
    }

    public static void setCommentTextSimple(Context context, TextView tvComment, String commentContent) {
        Spanned spanned = Html.fromHtml(commentContent, emotionGetter, null);
        EmoticonMap.replaceImageSpans(spanned, context, fontSize, emotionSize);
        tvComment.setText(spanned);
        EmoticonKeyboardHelper.setTextWithEmoticons(tvComment, spanned, emotionSize);
    }

}
