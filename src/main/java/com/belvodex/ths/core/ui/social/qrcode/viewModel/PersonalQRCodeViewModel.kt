/*
 * Backs the personal QR code screen with two permission-gated actions. saveQrCode asks for storage
 * access and draws the given view into a bitmap on the main thread. It then writes the bitmap
 * through MediaStore on an IO thread and shows a toast with the outcome. scanQrCode asks for the
 * camera and then routes to the scanner. Denial does nothing in either case.
 */
package com.belvodex.ths.core.ui.social.qrcode.viewModel

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.permission.PermissionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

/**
 * 个人二维码：保存名片图片到相册、扫一扫
 */
class PersonalQRCodeViewModel : BaseViewModel() {

    /**
     * 把二维码名片画成图片存入相册（需要存储权限）
     */
    fun saveQrCode(view: View, activity: Activity) {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val tip = activity.resources.getString(R.string.permission_common_content)
        // The three arguments fill the placeholders of the shared permission prompt.
        val content = String.format(tip, "读写文件权限", "读写文件权限", "用于照片及文件的访问和存储")
        PermissionUtils.requestPermissions(activity, permissions, content, object : PermissionUtils.PermissionCallback {
            override fun granted() {
                // A view with no size yet yields no bitmap, and the save stops without a toast.
                val bitmap = drawView(view) ?: return
                viewModelScope.launch {
                    val saved = withContext(Dispatchers.IO) { saveToGallery(activity, bitmap) }
                    // Runs back on the main thread after withContext; 1 is Toast.LENGTH_LONG.
                    ToastUtil.showToast(activity, if (saved) "已保存到相册" else "保存失败", 1)
                }
            }

            override fun deny() {}
        })
    }

    /**
     * 扫一扫（需要相机权限）
     */
    fun scanQrCode(activity: Activity) {
        val content = String.format(
            activity.resources.getString(R.string.permission_common_content),
            "相机权限", "相机权限", "用于拍照、扫码、图片上传等"
        )
        PermissionUtils.requestPermission(activity, Manifest.permission.CAMERA, content, object : PermissionUtils.PermissionCallback {
            override fun granted() {
                ARouter.getInstance()
                    .build("/qr/qrcode")
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(activity)
            }

            override fun deny() {}
        })
    }

    private fun drawView(view: View): Bitmap? {
        // createBitmap rejects a zero width or height, hence the early null.
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun saveToGallery(activity: Activity, bitmap: Bitmap): Boolean {
        return try {
            val values = ContentValues().apply {
                // The timestamp keeps file names distinct between saves.
                put(MediaStore.Images.Media.DISPLAY_NAME, "qrcode_${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            }
            val resolver = activity.contentResolver
            // A null uri from insert or a null stream counts as failure. Otherwise the result is
            // whether compress succeeded, and any exception is logged and returns false.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            false
        }
    }
}
