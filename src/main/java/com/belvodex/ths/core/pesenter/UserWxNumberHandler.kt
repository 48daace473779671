/*
 * Lets the user bind or unbind a WeChat account from the user data settings screen and reports the
 * outcome through a Boolean callback. handle picks the path: it stops at once with false for login
 * status "0", asks for confirmation and then runs unbindClick and unbindRequest when wxBindType is
 * "1", and otherwise gets an auth code from WxLoginHelper and passes it to bindWeixin and
 * bindRequest. Network calls run on Dispatchers.IO inside the owner's lifecycleScope, so they stop
 * with that lifecycle. A loading dialog is shown around each request.
 */
package com.belvodex.ths.core.pesenter

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.base.utils.UserAccountUtils
import com.belvodex.ths.base.view.LoadingDialogManager
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.commonui.dialog.base.BaseDialog
import com.belvodex.ths.core.bean.UserDataSettingResponse
import com.belvodex.ths.core.bean.WXBindRequest
import com.belvodex.ths.core.ui.login.loginutil.WxLoginHelper
import com.belvodex.ths.R
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

class UserWxNumberHandler(lifecycleOwner: LifecycleOwner) : BaseUserDataHandler(lifecycleOwner) {

    /**
     * Only closes the dialog; it is the cancel button's listener in the unbind confirmation.
     */
    class DismissDialogListener : BaseDialog.OnDialogClickListener() {
        override fun onClick(dialog: BaseDialog<*>) {
            dialog.dismiss()
        }
    }

    /**
     * Runs the blocking execute() on the IO dispatcher and returns the parsed body, which Retrofit
     * leaves null for a non-2xx reply; any thrown exception is logged and also turns into null.
     */
    private suspend fun bindRequest(code: String): BaseModel<Any>? = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = RetrofitClient.getBaseApi().bindWx(WXBindRequest(code, "Android")).execute()
            if (response != null) response.body() else null
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            null
        }
    }

    /**
     * On failure the toast shows the server's msg, or a generic message when there is no body; the
     * callback is only ever invoked with true here.
     */
    private fun bindWeixin(context: Context, code: String, callback: (Boolean) -> Unit) {

        lifecycleOwner.lifecycleScope.launch {
            LoadingDialogManager.getInstance().show()
            val response = bindRequest(code)
            if (response == null || !response.success()) {
                LoadingDialogManager.getInstance().postDismiss()
                ToastUtil.showToast(context, response?.msg ?: context.resources.getString(R.string.user_data_edit_request_fail),
                        Toast.LENGTH_SHORT)
            } else {
                LoadingDialogManager.getInstance().postDismiss()
                ToastUtil.showToast(context, context.resources.getString(R.string.bind_succeed), Toast.LENGTH_SHORT)
                // The success callback fires 1000 ms after the toast rather than at once.
                delay(1000)
                callback.invoke(true)
            }
        }
    }

    /**
     * Success here depends only on the HTTP status from unbindRequest, unlike binding, which
     * checks the body's success().
     */
    private fun unbindClick(context: Context, callback: (Boolean) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            LoadingDialogManager.getInstance().show()
            val status =  unbindRequest()
            // Keeps the loading dialog up at least 500 ms after the request returns.
            delay(500)
            LoadingDialogManager.getInstance().setDelay(50).postDismiss()
            if (status) {
                ToastUtil.showToast(context, context.resources.getString(R.string.unbind_succeed), Toast.LENGTH_SHORT)
                callback.invoke(true)
            } else
                ToastUtil.showToast(context, context.resources.getString(R.string.user_data_edit_request_fail),
                        Toast.LENGTH_SHORT)
        }
    }

    /**
     * Stays false if the call throws; true only for a 2xx response, whatever the body holds.
     */
    private suspend fun unbindRequest(): Boolean {
        var status = false
        withContext(Dispatchers.IO) {
            try {
                val response = RetrofitClient.getBaseApi().cancelWxBind().execute()
                status = response?.isSuccessful ?: false
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
        }
        return status
    }

    override fun handle(
        context: Context,
        bean: UserDataSettingResponse,
        callback: (Boolean) -> Unit
    ) {
        // Nothing is shown or requested in this case; the caller just receives false.
        if (UserAccountUtils.getWxLoginStatus() == "0") {
            callback.invoke(false)
            return
        }
        // Any value other than "1" takes the bind path below.
        if (bean.wxBindType == "1") {
            //已绑定
            NormalDialog(context)
                    .setContentText(context.resources.getString(R.string.unbind_wx_tip))
                    .setLeftText(context.resources.getString(R.string.cancel))
                    .setLeftListener(DismissDialogListener())
                    .setRightText(context.resources.getString(R.string.unbind))
                    .setRightListener(object : BaseDialog.OnDialogClickListener() {
                        override fun onClick(dialog: BaseDialog<*>) {
                            dialog.dismiss()
                            // The confirmation dialog is dismissed before the unbind request
                            // starts its own loading dialog.
                            unbindClick(context, callback)
                        }
                    })
                    .show()
        } else {
            // Each auth code emitted on the main thread starts a bind request with that code.
            WxLoginHelper.getInstance().createAuthObservable()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<String>() {
                        override fun dealOnNext(data: String) {
                            bindWeixin(context, data, callback)
                        }

                        // An auth failure shows a long toast and never invokes the callback.
                        override fun onError(throwable: Throwable) {
                            ToastUtil.showToast(context, context.resources.getString(R.string.user_data_edit_request_fail),
                                    Toast.LENGTH_LONG)
                        }
                    })
        }
    }
}
