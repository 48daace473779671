/*
 * Puts the emotion panel into FuncLayout under the single key FUNC_TYPE_EMOTION, then toggles it
 * or hides every panel. hasEmotionView is true once the layout has any child, which lets the
 * caller add the panel lazily, only once.
 */
package com.belvodex.ths.core.ui.social.remarks.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belvodex.ths.emoticonskeyboard.widgets.FuncLayout

/**
 * 笔记编辑页键盘上方的功能面板：放入表情面板，点击表情按钮时显示或收起
 */
class FuncLayoutExtra @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FuncLayout(context, attrs) {

    companion object {
        const val FUNC_TYPE_EMOTION = 1
    }

    fun hasEmotionView(): Boolean = childCount > 0

    fun addEmotionView(view: View) {
        addFuncView(FUNC_TYPE_EMOTION, view)
    }

    /**
     * 切换表情面板，返回之后是否显示
     */
    fun toggleEmotion(): Boolean = toggleFuncView(FUNC_TYPE_EMOTION)

    fun hide() {
        hideAllFuncView()
    }
}
