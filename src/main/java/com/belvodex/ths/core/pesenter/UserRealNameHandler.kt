/*
 * Flips the user's real-name visibility flag on the server and reports the outcome. handle works
 * out the opposite flag, shows a loading dialog around requestData, then shows a toast with the
 * result. requestData runs the blocking call on the IO dispatcher and turns any exception into
 * false.
 */
package com.belvodex.ths.core.pesenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belvodex.ths.R
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.base.view.LoadingDialogManager
import com.belvodex.ths.core.bean.UserDataSettingResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

class UserRealNameHandler(lifecycleOwner: LifecycleOwner) : BaseUserDataHandler(lifecycleOwner) {
    override fun handle(
        context: Context,
        bean: UserDataSettingResponse,
        callback: (Boolean) -> Unit
    ) {
        // Running in lifecycleScope cancels the whole flow, including the delay before the
        // callback, once the owner is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            // Toggle the current real-name visibility flag
            val showRealName = if (bean.showRealNameStr == "1") {
                "0"
            } else {
                "1"
            }
            LoadingDialogManager.getInstance().show()
            val isSucceed = requestData(showRealName)
            LoadingDialogManager.getInstance().postDismiss()
            if (!isSucceed) {
                ToastUtil.showToast(
                    context,
                    context.resources.getString(R.string.user_data_edit_request_fail),
                    0
                )
            } else {
                ToastUtil.showToast(
                    context,
                    context.resources.getString(R.string.user_data_edit_request_succeed),
                    0
                )
                delay(500L)
                // The callback runs only on success, 500 ms after the toast; on failure it is
                // never invoked.
                callback.invoke(true)
            }
        }
    }

    private suspend fun requestData(showRealName: String): Boolean {
        var isSucceed = false
        withContext(Dispatchers.IO) {
            try {
                // execute() blocks its thread, so it must stay inside withContext(Dispatchers.IO).
                val respond = RetrofitClient.getBaseApi().updateRealNameVisibility(showRealName).execute()
                isSucceed = respond?.isSuccessful ?: false
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
        }
        return isSucceed
    }
}
