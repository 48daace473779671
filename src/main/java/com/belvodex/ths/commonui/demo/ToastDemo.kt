/*
 * Shows a short toast with fixed text through ToastUtil, using the given context.
 */
package com.belvodex.ths.commonui.demo

import ui.listener.DemoAction
import android.content.Context
import android.widget.Toast
import toast.ToastUtil

class ToastDemo: DemoAction {

    override fun perform(context: Context) {
        ToastUtil.showToast(context, "提示文本", Toast.LENGTH_SHORT)
    }
}
