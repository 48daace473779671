/*
 * Callback given a success flag after publishing. On success it shows the toast, returns the JSON
 * string under "resultData" with result code 101 and finishes the activity.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import toast.ToastUtil

class RemarkViewModelPost24(
    private val jsonObjectString: String,
    private val activity: Activity,
    private val toastString: String
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            return
        }
        Intent().let {
            it.putExtra("resultData", jsonObjectString)
            ToastUtil.showToast(activity, toastString, Toast.LENGTH_LONG)
            activity.setResult(101, it)
            activity.finish()
        }
    }
}
