/*
 * Answers the stock picker's delete request with a confirmation dialog built on the picker's
 * context. Only the red right-hand confirm button gets a listener, and that listener clears every
 * selected stock. The left cancel button is given no listener here.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import android.app.Activity
import androidx.core.content.ContextCompat
import com.belvodex.ths.R
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.view.dialog.StockPickerDialog

/**
 * 股票选择对话框删除请求监听器，弹出全部删除确认对话框
 */
class RemarkDeleteRequestListener(
    private val picker: StockPickerDialog,
    private val viewModel: RemarkViewModel,
    private val activity: Activity
) : StockPickerDialog.OnDeleteRequestListener {

    override fun onDeleteRequested() {
        // The title, button labels and color all come from the picker's context and resources, so
        // the dialog is created fresh on each request.
        NormalDialog(picker.getContext())
            .setLayoutId(R.layout.commonui_dialog_application)
            .setTitleText(picker.getContext().resources.getString(R.string.search_tv_all_delete_confirm_content))
            .setLeftText(picker.getContext().resources.getString(R.string.label_ok_cancel))
            .setRightText(picker.getContext().resources.getString(R.string.label_ok_key))
            .setRightTextColor(ContextCompat.getColor(picker.getContext(), R.color.red))
            .setRightListener(RemarkDeleteConfirmListener(viewModel, picker, activity))
            .show()
    }
}
