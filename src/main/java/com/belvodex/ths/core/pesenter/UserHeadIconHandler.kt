/*
 * Chains three steps. showEditDialog asks for the camera permission, the granted path goes to a
 * square crop, and CropResultListener uploads the cropped file in the owner's lifecycle scope.
 * Only a successful upload calls the callback, with true; a failure shows a toast and leaves the
 * screen as it is.
 */
package com.belvodex.ths.core.pesenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belvodex.ths.R
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.utils.ImageUtils
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.base.utils.OnActivityResultListener
import com.belvodex.ths.base.view.LoadingDialogManager
import com.belvodex.ths.core.bean.UserDataSettingResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.belvodex.ths.base.net.work.FileRequestBody
import okhttp3.MultipartBody
import toast.ToastUtil
import java.io.File

/**
 * @describe 用户头像处理类：拍照，裁剪成方形，上传
 */
class UserHeadIconHandler(lifecycleOwner: LifecycleOwner) : BaseUserDataHandler(lifecycleOwner) {

    override fun showEditDialog(context: Context, bean: UserDataSettingResponse, callback: (Boolean) -> Unit) {
        // The permission and crop requests need an Activity, so any other context ends the tap
        // silently.
        val activity = context as? Activity ?: return
        ImageUtils.requestCameraPermission(activity) { path ->
            ImageUtils.startCropActivity(activity, path, CropResultListener(context, callback), CROP_TYPE_SQUARE)
        }
    }

    /**
     * Inner, so it can reach the handler's lifecycleOwner.
     */
    private inner class CropResultListener(private val context: Context, private val callback: (Boolean) -> Unit) :
        OnActivityResultListener {
        override fun onResult(resultCode: Int, data: Intent?) {
            val path = data?.getStringExtra("data")
            // A cancelled crop or a missing path ends here, with no toast and no callback.
            if (resultCode != Activity.RESULT_OK || path.isNullOrEmpty()) return
            // lifecycleScope cancels the upload if the owner is destroyed before it finishes.
            lifecycleOwner.lifecycleScope.launch {
                LoadingDialogManager.getInstance().show()
                val isSucceed = upload(path)
                LoadingDialogManager.getInstance().postDismiss()
                if (isSucceed) {
                    ToastUtil.showToast(context, context.resources.getString(R.string.user_data_edit_request_succeed), Toast.LENGTH_SHORT)
                    callback.invoke(true)
                } else {
                    ToastUtil.showToast(context, context.resources.getString(R.string.user_data_edit_request_fail), Toast.LENGTH_SHORT)
                }
            }
        }
    }

    /**
     * Sends the cropped picture as the multipart part "file"; an exception or a failed envelope
     * counts as failure.
     */
    private suspend fun upload(path: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val file = File(path)
            // The progress listener is empty, so no progress is reported; the part is sent as
            // image/jpeg.
            val part = MultipartBody.Part.createFormData("file", file.name, FileRequestBody(file, "image/jpeg") { _, _, _ -> })
            // execute blocks, which is why this body runs on Dispatchers.IO; a null body counts as
            // failure.
            RetrofitClient.getBaseApi().uploadHeadPicture(part).execute().body()?.success() ?: false
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            false
        }
    }

    companion object {
        /**
         * The crop type handed to ImageUtils.startCropActivity.
         */
        private const val CROP_TYPE_SQUARE = 0
    }
}
