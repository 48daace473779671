/*
 * Keeps the plain text and the label apart and rebuilds the shown text from both whenever either
 * is set, so they can be set in any order.
 */
package com.belvodex.ths.commonui.text;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A title that may start with a label (an item's icon flag such as "热"): the label is drawn white
 * on red in front of the original text. An empty label shows the original text alone.
 */
public class LabelTextView extends AppCompatTextView {
    private CharSequence originalText = "";
    private String labelText;

    public LabelTextView(Context context) {
        super(context);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOriginalText(CharSequence text) {
        // Null becomes empty, so refresh never appends null.
        originalText = text == null ? "" : text;
        refresh();
    }

    public void setLabelText(String label) {
        labelText = label;
        refresh();
    }

    private void refresh() {
        // A null or empty label falls back to the plain text with no spans.
        if (TextUtils.isEmpty(labelText)) {
            setText(originalText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Example: label "热" and text "Title" give " 热 " coloured over indexes 0 to 3, then "
        // Title" appended after it.
        builder.append(' ').append(labelText).append(' ');
        // Exclusive spans do not grow over text appended after them, so only the padded label is
        // coloured.
        builder.setSpan(new BackgroundColorSpan(Color.parseColor("#F03E3E")), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(' ').append(originalText);
        setText(builder);
    }
}
