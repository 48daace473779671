/*
 * Checks that emoticon codes round-trip through two paths. The emoticon map is loaded first, as
 * the app does at start. The comment box with the keyboard filter must draw a typed code as one
 * image while keeping the code as text. The comment display helper must put one image span over
 * exactly the known code and leave an unknown bracketed code as plain text.
 */
package com.belvodex.ths.emotion;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.belvodex.ths.base.utils.EmotionTextUtils;
import com.belvodex.ths.emoticonskeyboard.widgets.EmoticonsEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An emoticon's code typed in the comment box shows as its image and is sent as the code; a comment's code shows as the image again. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonTextTest {

    @Test
    public void emoticonCodesRoundTrip() {
        Application app = RuntimeEnvironment.getApplication();
        // as the app does at start (YSApplication.initSdks)
        EmoticonMap.loadEmoticonData();
        // The code of the first loaded emoticon, so the test depends on no fixed code value.
        String code = EmoticonMap.emojiList.get(0).getContent();

        // typed: the comment box (with the keyboard's filter) draws it, the text keeps the code
        EmoticonsEditText box = new EmoticonsEditText(app, null);
        // Without the filter the box would keep the code as plain text and no image span would be
        // drawn.
        EmoticonKeyboardHelper.addEmoticonFilter(box);
        box.setText("好" + code);
        assertEquals("好" + code, box.getText().toString());
        // The text still reads as typed, code included; only one image span is laid over it.
        assertEquals(1, box.getText().getSpans(0, box.length(), ImageSpan.class).length);

        // shown: a comment's text as the reply screens set it
        EmotionTextUtils.init(app, 15, 20);
        TextView view = new TextView(app);
        // The bracketed text after the code matches no emoticon, so it must stay plain text with
        // no span.
        EmotionTextUtils.setCommentTextSimple(app, view, "好" + code + "[没有这个]");
        Spanned shown = (Spanned) view.getText();
        assertEquals("好" + code + "[没有这个]", shown.toString());
        ImageSpan[] spans = shown.getSpans(0, shown.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        // "好" is one character, so the span starts at 1 and ends at 1 plus the code's length:
        // exactly the code.
        assertEquals(1, shown.getSpanStart(spans[0]));
        assertEquals(1 + code.length(), shown.getSpanEnd(spans[0]));
    }
}
