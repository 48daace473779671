package com.belvodex.ths.core.ui.social.remarks.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * 键盘上方的功能面板（表情），点击表情按钮时在面板与软键盘之间切换
 */
class FuncLayoutExtra @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var funcView: View? = null

    init {
        orientation = VERTICAL
        visibility = GONE
    }

    /**
     * 放入功能视图（只放一次）
     */
    fun addFuncView(view: View) {
        if (funcView != null) return
        funcView = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun isShowing(): Boolean = visibility == VISIBLE

    /**
     * 切换面板，返回切换后是否显示
     */
    fun toggle(): Boolean {
        visibility = if (isShowing()) GONE else VISIBLE
        return isShowing()
    }

    fun hide() {
        visibility = GONE
    }
}
