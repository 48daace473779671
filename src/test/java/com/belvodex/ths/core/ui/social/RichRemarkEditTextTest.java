/*
 * Checks that the remark editor turns stock tags in its rich text into spans and back again.
 * setRichText parses the tags, and getRichText and getStocks read the text back, so one editable
 * is checked both ways. The steps share one editor, so each step's cursor and text depend on the
 * one before it.
 */
package com.belvodex.ths.core.ui.social;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Editable;

import com.belvodex.ths.core.bean.SocialStockBean;
import com.belvodex.ths.core.ui.social.remarks.view.RichRemarkEditText;
import com.belvodex.ths.core.ui.social.remarks.view.StockSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The remark editor's stock tags: parsed into spans, inserted at the cursor, deleted as a whole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RichRemarkEditTextTest {

    @Test
    public void stockTagsAreSpannedInsertedAndDeletedWhole() {
        RichRemarkEditText edit = new RichRemarkEditText(RuntimeEnvironment.getApplication());
        // Two well-formed tags between plain characters, so both the count and the order of parsed
        // stocks can be checked.
        edit.setRichText("看好<stock>示例银行(600001)</stock>和<stock>示例芯片(688005)</stock>");
        Editable text = edit.getText();
        StockSpan[] spans = text.getSpans(0, text.length(), StockSpan.class);
        assertEquals(2, spans.length);
        // getStocks gives the content between the tags, the name with its code in brackets, in
        // text order.
        assertEquals(Arrays.asList("示例银行(600001)", "示例芯片(688005)"), edit.getStocks());

        // a backspace at the end of the first tag removes the whole tag
        int end = text.getSpanEnd(spans[0]);
        // Deleting only the span's last character stands for a backspace; the editor drops the
        // whole tag, so the rich text loses the entire first tag, not one character.
        text.delete(end - 1, end);
        assertEquals("看好和<stock>示例芯片(688005)</stock>", edit.getRichText());
        assertEquals(1, text.getSpans(0, text.length(), StockSpan.class).length);

        // a picked stock goes in at the cursor as a tag with its span
        SocialStockBean bean = new SocialStockBean();
        bean.setStockCode("600002");
        bean.setStockName("示例能源");
        // After the deletion the text starts with "看好和", so cursor 2 sits between the first two
        // characters and "和", which is where the new tag must appear.
        edit.setSelection(2);
        edit.insertStock(bean);
        assertEquals("看好<stock>示例能源(600002)</stock>和<stock>示例芯片(688005)</stock>", edit.getRichText());
        assertEquals(2, edit.getText().getSpans(0, edit.getText().length(), StockSpan.class).length);

        // plain text and unclosed tags give no stocks
        assertEquals(0, RichRemarkEditText.Companion.parseStocks("只有文字<stock>未闭合").size());
    }
}
