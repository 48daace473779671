/*
 * Loads a picture from a path, decodes it scaled down by a power of two, cuts the largest centred
 * square or 2:1 region from it and shows the result. onCreate fills cropped once and saveAndFinish
 * reads it later, so the confirm handler relies on onCreate having got past its early cancel.
 * Confirming writes cropped as a JPEG in the cache directory. Every exit sets a result before
 * finish, and RESULT_OK is set only when writing threw no exception.
 */
package com.belvodex.ths.core.ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.LogUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Crops the picture at the "data" path to the centre of the shape given by "type" (0 square, 1 a
 * 2:1 rectangle), saves it in the cache and returns its path as "data" with RESULT_OK.
 */
class ImageCropActivity : AppCompatActivity() {

    private var cropped: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_crop)
        val path = intent.getStringExtra("data")
        val source = path?.let { decodeSampled(it) }
        // A missing path or a file BitmapFactory cannot decode ends the screen with
        // RESULT_CANCELED before any view is bound.
        if (source == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // Any type other than TYPE_RECTANGLE, including a missing extra, crops a square.
        cropped = crop(source, intent.getIntExtra("type", TYPE_SQUARE))
        findViewById<ImageView>(R.id.iv_crop_image)!!.setImageBitmap(cropped)
        findViewById<TextView>(R.id.tv_crop_cancel)!!.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        findViewById<TextView>(R.id.tv_crop_confirm)!!.setOnClickListener { saveAndFinish() }
    }

    private fun saveAndFinish() {
        // nanoTime keeps file names from colliding between saves, and the file stays in the app's
        // own cache.
        val file = File(cacheDir, "crop_${System.nanoTime()}.jpg")
        try {
            FileOutputStream(file).use { cropped!!.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(Activity.RESULT_OK, Intent().putExtra("data", file.absolutePath))
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    /** Decodes the picture at most [MAX_SIDE] pixels wide or high. */
    private fun decodeSampled(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // Doubles the sample size while halving once more still leaves a side at or above
        // MAX_SIDE. For example, 4000x3000 stops at 2, since 1000 and 750 are both under 1080, and
        // decodes to about 2000x1500. A file that cannot be read reports no usable size, the loop
        // does not run, and the second decode returns null.
        while (bounds.outWidth / (sample * 2) >= MAX_SIDE || bounds.outHeight / (sample * 2) >= MAX_SIDE) {
            sample *= 2
        }
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /** The largest centred part of the picture with the shape's aspect ratio. */
    private fun crop(bitmap: Bitmap, type: Int): Bitmap {
        val ratio = if (type == TYPE_RECTANGLE) 2f else 1f
        var width = bitmap.width
        // Starts from the full width and falls back to the full height if the shape would not fit.
        // A 2000x1500 picture as a rectangle gives 2000x1000 at offset (0, 250); as a square it
        // gives 1500x1500 at offset (250, 0).
        var height = (width / ratio).toInt()
        if (height > bitmap.height) {
            height = bitmap.height
            width = (height * ratio).toInt()
        }
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }

    companion object {
        private const val TYPE_SQUARE = 0
        private const val TYPE_RECTANGLE = 1
        private const val MAX_SIDE = 1080
    }
}
