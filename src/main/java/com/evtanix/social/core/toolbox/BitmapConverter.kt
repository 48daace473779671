/*
 * Thin wrappers over BitmapFactory, the androidx toBitmap extension and Bitmap.compress, exposed
 * as static methods for Java callers.
 */
package com.evtanix.social.core.toolbox

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Turns the image sources' files, bytes and drawables into bitmaps and bitmaps into encoded bytes.
 */
object BitmapConverter {
    @JvmStatic
    fun fileToBitmap(file: File): Bitmap = BitmapFactory.decodeFile(file.path)

    @JvmStatic
    fun bytesToBitmap(bytes: ByteArray): Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap = drawable.toBitmap()

    @JvmStatic
    fun bitmapToBytes(bitmap: Bitmap, format: Bitmap.CompressFormat): ByteArray {
        val out = ByteArrayOutputStream()
        // Quality 100 is the highest. Lossless formats such as PNG ignore the quality value.
        bitmap.compress(format, 100, out)
        return out.toByteArray()
    }
}
