/*
 * Shows a NormalDialog with a title, body text, and cancel and confirm labels taken from
 * resources; the confirm label is red.
 */
package com.belvodex.ths.commonui.demo

import ui.listener.DemoAction
import android.content.Context
import com.belvodex.ths.commonui.R
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.commonui.dialog.base.BaseDialog

class TitleDialogDemo: DemoAction {

    override fun perform(context: Context) {
        val rs = context.resources
        NormalDialog(context)
                .setTitleText("标题")
                .setContentText("弹框内容")
                .setLeftText(rs.getString(R.string.cancel))
                .setRightText(rs.getString(R.string.confirm))
                .setRightTextColor(rs.getColor(R.color.red))
                .setRightListener(DialogDismissListener())
                .show()
    }

    class DialogDismissListener : BaseDialog.OnDialogClickListener() {

        /**
         * The dialog may arrive as null, in which case the safe call makes the click do nothing.
         */
        override fun onClick(dialog: BaseDialog<*>?) {
            dialog?.dismiss()
        }
    }
}
