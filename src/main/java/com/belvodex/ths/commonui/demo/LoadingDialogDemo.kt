/*
 * Shows a NormalDialog whose content is the loading animator layout, so the animator appears
 * inside a dialog.
 */
package com.belvodex.ths.commonui.demo

import ui.listener.DemoAction
import android.content.Context
import com.belvodex.ths.commonui.R
import com.belvodex.ths.commonui.dialog.NormalDialog

class LoadingDialogDemo: DemoAction {

    override fun perform(context: Context) {
        NormalDialog(context)
                .setContentLayout(R.layout.commonui_loading_animator_view)
                .show()
    }
}
