/*
 * Uploads a local image as a JPEG multipart "file" part and returns the parsed response body, or
 * null when anything throws.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.core.bean.PictureUploadResponse
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun requestUploadImage(imagePath: String): BaseModel<PictureUploadResponse>? {
    try {
        // Names the part from the nanosecond clock, so the local file name is not sent.
        val fileName = "${System.nanoTime()}.jpg"
        val file = File(imagePath)
        val fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
        val part = MultipartBody.Part.createFormData("file", fileName, fileBody)
        val response = RetrofitClient.getBaseApi().uploadPicture(part).execute()
        // Also null when the HTTP status is unsuccessful.
        return response.body()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
