/*
 * An edit text whose raw text keeps stock tags, while each whole tag is covered by a StockSpan
 * drawn as a label. A text watcher notes a tag touched by a deletion and removes the rest of it
 * afterwards. onSelectionChanged pushes the cursor out of a tag's interior. getRichText returns
 * the raw text with its tags, and parseStocks reads the inner text of each tag.
 */
package com.belvodex.ths.core.ui.social.remarks.view

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.belvodex.ths.core.bean.SocialStockBean
import java.util.regex.Pattern

/**
 * 笔记编辑框：正文里的股票以 "<stock>名称(代码)</stock>" 保存，编辑框中以 StockSpan 整体显示，
 * 删除时整个标签一起删除
 */
class RichRemarkEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The non-greedy group keeps two tags on one line apart.
         * "<stock>A(1)</stock>x<stock>B(2)</stock>" gives the groups "A(1)" and "B(2)", not one
         * long match.
         */
        private val STOCK_PATTERN: Pattern = Pattern.compile("<stock>(.*?)</stock>")

        fun stockTag(bean: SocialStockBean): String = "<stock>${bean.stockName}(${bean.stockCode})</stock>"

        /**
         * 给文本中的每个股票标签加上 StockSpan
         */
        fun applyStockSpans(context: Context, text: Spannable) {
            val matcher = STOCK_PATTERN.matcher(text)
            while (matcher.find()) {
                // The span covers the whole tag, brackets included. Exclusive on both ends means
                // text typed right at a tag's edge stays outside the span.
                text.setSpan(StockSpan(context, matcher.group(1) ?: ""), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * 正文中的股票（标签内的文字），按出现顺序
         */
        fun parseStocks(content: CharSequence?): List<String> {
            val stocks = mutableListOf<String>()
            // Null or empty content gives an empty list.
            if (content.isNullOrEmpty()) return stocks
            val matcher = STOCK_PATTERN.matcher(content)
            while (matcher.find()) {
                stocks.add(matcher.group(1) ?: "")
            }
            return stocks
        }
    }

    // 删除时碰到的股票标签，文字变化后整段删除
    private var brokenSpan: StockSpan? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Only edits that remove or replace characters (count > 0) are checked. The first
                // span that truly overlaps the range is kept. For example, backspace at a tag's
                // end removes [end-1, end), which overlaps the span.
                if (count > 0 && s is Spanned) {
                    brokenSpan = s.getSpans(start, start + count, StockSpan::class.java).firstOrNull {
                        s.getSpanStart(it) < start + count && s.getSpanEnd(it) > start
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The field is cleared and the span removed before the delete, because delete
                // fires this watcher again. The nested call then finds no span and cannot recurse.
                val span = brokenSpan ?: return
                brokenSpan = null
                if (s == null) return
                val spanStart = s.getSpanStart(span)
                val spanEnd = s.getSpanEnd(span)
                s.removeSpan(span)
                // A span that was already detached (start -1) or has shrunk to nothing is skipped.
                // Otherwise the remaining tag text is deleted in one step.
                if (spanStart in 0 until spanEnd) {
                    s.delete(spanStart, spanEnd)
                }
            }
        })
    }

    /**
     * 显示带股票标签的正文
     */
    fun setRichText(content: CharSequence?) {
        val builder = SpannableStringBuilder(content ?: "")
        applyStockSpans(context, builder)
        setText(builder)
        // After loading, the cursor is put at the end of the text.
        setSelection(builder.length)
    }

    /**
     * 在光标处插入股票标签
     */
    fun insertStock(bean: SocialStockBean) {
        val editable = text ?: return
        val tag = SpannableStringBuilder(stockTag(bean))
        applyStockSpans(context, tag)
        // selectionStart can be -1 when there is no selection, so the tag is then inserted at
        // position 0. The cursor is placed just after the new tag.
        val index = selectionStart.coerceAtLeast(0)
        editable.insert(index, tag)
        setSelection(index + tag.length)
    }

    /**
     * 提交用的正文：股票以标签形式保留
     */
    fun getRichText(): String = text?.toString() ?: ""

    fun getStocks(): List<String> = parseStocks(text)

    /**
     * 光标不停在股票标签中间
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val editable = text ?: return
        // Only a collapsed cursor is adjusted. A range selection is left as it is.
        if (selStart != selEnd) return
        editable.getSpans(selStart, selStart, StockSpan::class.java).forEach {
            val spanStart = editable.getSpanStart(it)
            val spanEnd = editable.getSpanEnd(it)
            // Positions strictly inside a tag jump to its end. Both edges are allowed. The
            // setSelection call fires this method again, but the tag's end no longer matches, so
            // the recursion stops.
            if (selStart in (spanStart + 1) until spanEnd) {
                setSelection(spanEnd)
                return
            }
        }
    }
}
