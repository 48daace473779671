/*
 * Lets the user change their sex from a bottom selection dialog. Choosing a new option saves it to
 * the server in the owner's lifecycle scope, shows a toast, and on success closes the dialog and
 * reports true through the callback.
 */
package com.belvodex.ths.core.pesenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belvodex.ths.R
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.base.view.LoadingDialogManager
import com.belvodex.ths.commonui.dialog.BottomSelectDialog
import com.belvodex.ths.core.bean.UserDataSettingResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

/**
 * @describe 用户性别处理类
 */
class  UserSexHandler(lifecycleOwner: LifecycleOwner) :
    BaseUserDataHandler(lifecycleOwner) {

    override fun showEditDialog(
        context: Context,
        bean: UserDataSettingResponse,
        callback: (Boolean) -> Unit
    ) {
        val dialog = BottomSelectDialog()
        dialog.setTitle(context.resources.getString(R.string.edit_sex))
        // The order of this array fixes the stored codes: the item at position 0 is sent as "0",
        // and so on.
        val listStr = context.resources.getStringArray(R.array.edit_sex_menu_arr).asList<String?>()
        dialog.setItems(listStr)
        dialog.setOnSelectListener { _: String, position: Int ->
            if (position.toString() != bean.sex) {
                lifecycleOwner.lifecycleScope.launch {
                    LoadingDialogManager.getInstance().show()
                    val resultCode = requestData(position.toString())
                    // The loading dialog is dismissed after the request whatever its result.
                    LoadingDialogManager.getInstance().postDismiss()

                    // On failure the dialog stays open so another choice can be tried, and the
                    // callback is not called.
                    if (!resultCode) {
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
                        // Keeps the dialog on screen for one second after the success toast before
                        // closing it.
                        delay(1000)
                        dialog.dismiss()
                        callback.invoke(true)
                    }
                }
            }
        }
        dialog.show(context)
    }

    /**
     * Runs the blocking execute() on the IO dispatcher. Returns true only for a successful HTTP
     * response, and logs any exception and returns false.
     */
    private suspend fun requestData(sex: String) = withContext(Dispatchers.IO) {
        //请求
        return@withContext try {
            val result = RetrofitClient.getBaseApi().updateGender(sex).execute()
            result?.isSuccessful ?: false
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            false
        }
    }
}
