/*
 * Text watcher for the stock picker's search box. Empty text restores the view model's default
 * stocks in the dialog, and any other text starts a search that replaces the dialog's list.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import android.app.Activity

import androidx.lifecycle.viewModelScope

import com.belvodex.ths.core.ui.social.remarks.view.RemarkTextWatcher
import com.belvodex.ths.view.dialog.StockPickerDialog

import kotlinx.coroutines.launch

class RemarkViewModelOnStockClickListener(
    private val dialog: StockPickerDialog,
    private val viewModel: RemarkViewModel,
    private val activity: Activity
) : RemarkTextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) {
            dialog.stockList.clear()
            dialog.stockList.addAll(viewModel.defaultStockList)
            dialog.refresh()
            return
        }
        // Each change launches its own coroutine in the view model's scope, and none is cancelled
        // here, so the search that finishes last sets the list.
        viewModel.viewModelScope.launch {
            updateStockSuggestions(viewModel, activity, s, dialog)
        }

    }
}
