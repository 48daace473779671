/*
 * Draws a tag as "$" + code + "$" in the stock tag color instead of the covered text; code is the
 * tag's inner text. getSize measures that label and fills fm from the paint, so the line height
 * stays the same. draw puts the paint's color back because the paint is shared with the rest of
 * the text.
 */
package com.belvodex.ths.core.ui.social.remarks.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import com.belvodex.ths.R

/**
 * 股票标签：覆盖正文中的 "<stock>名称(代码)</stock>"，显示为 "$名称(代码)$"
 */
class StockSpan(context: Context, private val code: String) : ReplacementSpan() {

    private val color = ContextCompat.getColor(context, R.color.social_stock_tag)

    private fun label(): String = "\$$code\$"

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        return paint.measureText(label()).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val oldColor = paint.color
        paint.color = color
        canvas.drawText(label(), x, y.toFloat(), paint)
        paint.color = oldColor
    }
}
