/*
 * Makes ClickableSpans in a TextView respond to touch. On finger down it selects the range of the
 * first span under the finger, and on finger up it calls that span's onClick. Both events are
 * consumed. Touches that miss every span clear the selection, and other actions fall through to
 * the base movement method. Any selection is cleared when the method is attached, and arbitrary
 * selection is turned off.
 */
package com.belvodex.ths.core.ui.social.remarks.view

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred

/**
 * 自定义 MovementMethod，实现点击事件
 */
@StabilityInferred(parameters = 0)
class ClickableMovementMethod :
    BaseMovementMethod() {
    private var sInstance: ClickableMovementMethod? = null

    /**
     * Creates a ClickableMovementMethod lazily on first call and stores it in this object's field,
     * so later calls on the same object return that one.
     */
    fun getInstance(): ClickableMovementMethod {
        if (sInstance == null) sInstance = ClickableMovementMethod()
        return sInstance!!
    }

    override fun initialize(widget: TextView?, text: Spannable?) {
        //初始化的时候清除选中效果
        Selection.removeSelection(text)
    }

    //点击
    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        val action = event?.actionMasked
        // Only down and up are handled here; move, cancel and other actions go to the base method
        // at the end.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x
            var y = event.y

            //获得相对于横向可滚动区域的横坐标和纵坐标
            x -= widget?.totalPaddingLeft ?: 0
            y -= widget?.totalPaddingTop ?: 0
            x += widget?.scrollX ?: 0
            y += widget?.scrollY ?: 0
            val layout: Layout? = widget?.layout

            //获得点击事件发生的文字行数
            val line = layout?.getLineForVertical(y.toInt())
            //计算出当前点击文字的偏移值
            val off = layout?.getOffsetForHorizontal(line ?: 0, x)
            //点击的文字是否在可点击的范围内
            val spans = buffer?.getSpans(off ?: 0, off ?: 0, ClickableSpan::class.java)
            //触发对应的事件
            if (spans.isNullOrEmpty()) {
                Selection.removeSelection(buffer)
                return super.onTouchEvent(widget, buffer, event)
            }
            // Only spans[0] is used when several spans overlap; returning true below consumes both
            // down and up.
            if (action == MotionEvent.ACTION_UP) {
                widget?.let {
                    spans[0].onClick(it)
                }

            } else if (action == MotionEvent.ACTION_DOWN) {
                //更改selection点击选中的样式
                Selection.setSelection(
                    buffer,
                    buffer?.getSpanStart(spans[0]) ?: 0,
                    buffer?.getSpanEnd(spans[0]) ?: 0
                )
            }
            return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    //不允许任意选择
    override fun canSelectArbitrarily(): Boolean {
        return false
    }
}
