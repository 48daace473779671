/*
 * Uploads one image with requestUploadImage(imgPath) and returns its URL; a null response or an
 * unsuccessful result shows a toast and returns null.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import android.app.Activity
import com.belvodex.ths.core.bean.PictureUploadResponse
import toast.ToastUtil

internal suspend fun uploadDynamicImage(viewModel: RemarkViewModel, imgPath: String, activity: Activity): String? {
    val result = requestUploadImage(imgPath)
    result?.let {
        if(it.success()){
            return (it.data as PictureUploadResponse).url
        }
    }
    ToastUtil.showToast(activity, "上传图片失败", 1)
    return null
}
