/*
 * Searches stocks for the typed text and fills the picker dialog with at most ten parsed results.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import android.app.Activity

import com.belvodex.ths.core.bean.SocialStockBean
import com.belvodex.ths.view.dialog.StockPickerDialog

internal suspend fun updateStockSuggestions(
    viewModel: RemarkViewModel,
    activity: Activity,
    sequence: CharSequence,
    dialog: StockPickerDialog
) {
    val body = viewModel.searchStock(activity, sequence.toString())?.body()
    // A null or empty response clears the dialog rather than keeping stale suggestions.
    if (body.isNullOrEmpty()) {
        dialog.stockList.clear()
        dialog.refresh()
        return
    }

    // Each line is split on "|", so "ABC|Alpha" gives code ABC and name Alpha, and a line with
    // fewer than two fields shows "--" for both.
    val result = body.trim().split("\n").take(10).map {
        SocialStockBean().apply {
            stockCode = "--"
            stockName = "--"
            val data = it.split("|")
            if (data.size >= 2) {
                stockCode = data[0]
                stockName = data[1]
            }
        }
    }

    dialog.stockList.clear()
    dialog.stockList.addAll(result)
    dialog.refresh()
}
