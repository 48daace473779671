/*
 * Confirms clearing all chosen stocks. It empties the view model's selection, the picker's own
 * item list and the displayed selection, then closes the picker.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import android.app.Activity
import com.belvodex.ths.commonui.dialog.base.BaseDialog
import com.belvodex.ths.view.dialog.StockPickerDialog

/**
 * 删除全部股票确认对话框确认监听器
 */
class RemarkDeleteConfirmListener(
    private val viewModel: RemarkViewModel,
    private val picker: StockPickerDialog,
    private val activity: Activity
) : BaseDialog.OnDialogClickListener() {

    override fun onClick(dialog: BaseDialog<*>?) {
        viewModel.updateSelectedStocks(emptyList())
        // Requires getItems() to be non-null, since !! throws before the picker is dismissed.
        picker.getItems()!!.clear()
        viewModel.refreshSelectedStocks(emptyList(), activity)
        picker.dismiss()
    }
}
