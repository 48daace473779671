/*
 * Turns bracketed emoticon codes in text into image spans. Each `[...]` match made of letters,
 * digits, parentheses, CJK characters or the fullwidth comma, exclamation mark and tilde is looked
 * up in `EmoticonMap.emoticonPathMap`. A hit gets an `EmoticonSpan` built from the drawable that
 * `BaseSpanFilter.getDrawable` loads for that path. `replaceEmoticons` works on any spannable and
 * can hand each match to a `SpanRenderer`. `applyEmoticons` works on an `EditText` while it is
 * edited, and only re-scans the text from the cursor to the end.
 */
package com.belvodex.ths.emotion.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.belvodex.ths.emoticonskeyboard.utils.EmoticonSizeUtils;
import com.belvodex.ths.emoticonskeyboard.widgets.EmoticonSpan;
import com.belvodex.ths.emotion.EmoticonMap;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listener.BaseSpanFilter;
import listener.SpanRenderer;

public class EmoticonSpanFilter extends BaseSpanFilter {
    /**
     * 表情正则
     */
    public static final Pattern EMOTICON_PATTERN =
            Pattern.compile("\\[[a-zA-Z0-9\\(\\)\\u4e00-\\u9fa5\\uff0c\\uff01\\uff5e]+\\]");
    /**
     * Sentinel size. In `addEmoticonSpan` it means "use the drawable's intrinsic size". In
     * `applyEmoticons` it means "use the EditText's font size".
     */
    public static final int AUTO_SIZE = -1;
    /**
     * 表情大小
     */
    private int fontSize = -1;

    private void removeSpans(Spannable spannable, int start, int end) {
        // An empty range has nothing to remove, so it returns before querying spans.
        if (start == end) return;
        EmoticonSpan[] spans = spannable.getSpans(start, end, EmoticonSpan.class);
        for (int i = 0; i < spans.length; i++) {
            spannable.removeSpan(spans[i]);
        }
    }

    /**
     * 完成对textView span的替换
     */
    public static void addEmoticonSpan(Context context, Spannable spannable, String bitmapPath, int thumbSize, int start, int end) {
        Drawable drawable = BaseSpanFilter.getDrawable(context, bitmapPath);
        if (drawable != null) {
            int width = 0;
            int height = 0;
            // With a fixed `thumbSize` of, say, 48, both sides become 48, so the bounds are a
            // 48x48 square.
            if (AUTO_SIZE == thumbSize) {
                height = drawable.getIntrinsicHeight();
                width = drawable.getIntrinsicWidth();
            } else {
                height = thumbSize;
                width = thumbSize;
            }
            drawable.setBounds(0, 0, height, width);

            // `SPAN_INCLUSIVE_EXCLUSIVE` makes text inserted at the span's start fall inside it,
            // while text inserted at its end falls outside.
            spannable.setSpan(new EmoticonSpan(drawable), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public static Matcher matcher(CharSequence matchStr) {
        return EMOTICON_PATTERN.matcher(matchStr);
    }

    /**
     * Span offsets come from matches in `matchStr`, so `matchStr` must line up character for
     * character with `spannable`. With no renderer, only codes found in the map get a span. With a
     * renderer, it is called for every match, unknown codes included, and receives a null path for
     * those. The same spannable is returned.
     */
    public static Spannable replaceEmoticons(Context context, Spannable spannable, CharSequence matchStr, int thumbSize, SpanRenderer emojiDisplayListener) {
        Matcher matcher = matcher(matchStr);
        if (matcher != null) {
            String filePath = null;
            while (matcher.find()) {
                // Reset on each match so a path found for an earlier code is never reused for an
                // unknown one.
                filePath = null;
                String group = matcher.group();
                Map<String, String> emoticons = EmoticonMap.emoticonPathMap;
                if (emoticons.get(group) != null) {
                    filePath = emoticons.get(group);
                }
                if(emojiDisplayListener==null){
                    if (!TextUtils.isEmpty(filePath)) {
                        addEmoticonSpan(context, spannable, filePath, thumbSize, matcher.start(), matcher.end());
                    }
                }else{
                    emojiDisplayListener.render(context, spannable, filePath, thumbSize, matcher.start(), matcher.end());
                }
            }
        }
        return spannable;
    }

    @Override
    public void applyEmoticons(EditText editText, CharSequence s, int cursor, int before, int count) {
        // Resolved once, then cached in the field.
        fontSize = fontSize == AUTO_SIZE ? EmoticonSizeUtils.getFontSize(editText) : fontSize;
        // Existing emoticon spans from the cursor to the end are cleared first, so text that no
        // longer forms a valid code loses its image before the tail is scanned again.
        removeSpans(editText.getText(), cursor, s.toString().length());
        // Match offsets are relative to this substring, so the cursor is added back when spanning.
        // Example: cursor 5 with a match at 0..4 gives a span at 5..9 in the full text.
        Matcher matcher = matcher(s.toString().substring(cursor, s.toString().length()));
        if (matcher != null) {
            while (matcher.find()) {
                String group = matcher.group();
                Map<String, String> emoticons = EmoticonMap.emoticonPathMap;
                // A code missing from the map becomes "", which the check below skips, so no span
                // is added.
                String filePath = emoticons.get(group) == null ? "" : emoticons.get(group);
                if (!TextUtils.isEmpty(filePath)) {
                    addEmoticonSpan(editText.getContext(), editText.getText(), filePath, fontSize, cursor + matcher.start(), cursor + matcher.end());
                }
            }
        }
    }
}
