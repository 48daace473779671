/*
 * Scans QR codes from the camera view or from a picture chosen in the album, then routes the text.
 * For an album picture, the picker result is read from ImagePicker's last selected image. readCode
 * decodes it on a plain background thread, and the text goes back to the UI thread for onScanned.
 * onScanned either opens a user page, shows the result page, or shows a toast when nothing was
 * read.
 */
package com.belvodex.ths.qrcode

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.ActivityResultRouter
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.base.utils.OnActivityResultListener
import com.belvodex.ths.base.utils.extensions.setOnClickListenerWithTrigger
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.core.adapter.openUserPage
import com.belvodex.ths.databinding.PageScanCodeBinding
import com.evtanix.imagepickerlib.ImagePicker
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import toast.ToastUtil
import java.io.FileInputStream

/**
 * 扫一扫: the camera view scans, or a picture from the album is read. A user's personal QR code
 * ("userId:<id>") opens that user's page; any other text shows on the result page.
 */
@Route(path = "/qr/qrcode")
class ScanCodeActivity : BaseMvvmActivity<PageScanCodeBinding, BaseViewModel>() {

    override fun initView() {
        viewBinding.titleBar.tvTitle.setText(R.string.scan_code_title)
        viewBinding.titleBar.back.setOnClickListener { finish() }
        viewBinding.imgQrcode.setOnClickListenerWithTrigger {
            ARouter.getInstance().build("/social/qrcode").navigation(this)
        }
        viewBinding.ivImagePicker.setOnClickListenerWithTrigger {
            ActivityResultRouter.navigateForResult(this, "/ui/image_select", object : OnActivityResultListener {
                override fun onResult(resultCode: Int, data: Intent?) {
                    val path = ImagePicker.getInstance().selectedImages.lastOrNull()?.path
                    // Decoding runs off the main thread; the result is dropped if the activity is
                    // finishing or destroyed by the time it returns.
                    if (resultCode == Activity.RESULT_OK && path != null) Thread {
                        val text = readCode(path)
                        runOnUiThread { if (!isFinishing && !isDestroyed) onScanned(text) }
                    }.start()
                }
            })
        }
    }

    /**
     * Returns the QR text, or null when the bitmap can't be decoded or ZXing finds no code.
     */
    private fun readCode(path: String): String? {
        // The first pass only reads the image size; no pixels are allocated.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        FileInputStream(path).use { BitmapFactory.decodeStream(it, null, options) }
        val screenShort = minOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        val imageShort = minOf(options.outWidth, options.outHeight)
        var sample = 1
        // Halves the image while its short side would stay at least the screen's short side.
        // Example: a 4000×3000 image on a 1080×2340 screen: 3000/2 = 1500 ≥ 1080 gives sample 2,
        // then 3000/4 = 750 < 1080 stops, so the image decodes at 2000×1500.
        while (imageShort / (sample * 2) >= screenShort) sample *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        // The file is opened again because the first decode consumed the first stream.
        val bitmap = FileInputStream(path).use { BitmapFactory.decodeStream(it, null, options) } ?: return null
        // RGBLuminanceSource takes packed ARGB ints for every pixel, row by row.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        } catch (e: ReaderException) {
            LogUtils.printStackTrace(e)
            null
        }
    }

    private fun onScanned(text: String?) {
        when {
            text == null -> ToastUtil.showToast(this, getString(R.string.scan_code_none), 0)
            // Example: "userId:42" opens the page for user "42".
            text.startsWith(USER_CODE_PREFIX) -> {
                openUserPage(this, text.substring(USER_CODE_PREFIX.length))
                finish()
            }
            else -> {
                startActivity(Intent(this, ScanCodeResultActivity::class.java).putExtra(ScanCodeResultActivity.EXTRA_TEXT, text))
                finish()
            }
        }
    }

    private companion object {
        /** What PersonalQRCodeActivity puts before the user's id. */
        const val USER_CODE_PREFIX = "userId:"
    }
}
