package com.belvodex.ths.commonui.demo

import action.DemoAction
import android.content.Context
import android.widget.Toast
import toast.ToastUtil

class ToastDemo: DemoAction {

    override fun execute(context: Context) {
        // Uses the short toast duration.
        ToastUtil.showToast(context, "提示文本", Toast.LENGTH_SHORT)
    }
}
