/*
 * A dialog with no title whose window is made transparent, pinned to the bottom edge and stretched
 * to full screen width at content height. The title feature is dropped in init because window
 * features must be requested before any content is added. The window layout is applied in
 * onCreate, once the window exists.
 */
package com.belvodex.ths.core.ui.commend.feedback

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

/**
 * 从底部弹出、与屏幕等宽的弹窗
 */
class BottomFullDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
