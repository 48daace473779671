/*
 * Serves an image held as raw bytes, decoding a fresh Bitmap on each toBitmap call.
 */
package app.file

import android.graphics.Bitmap
import com.evtanix.social.core.toolbox.BitmapConverter

/**
 * 字节数组源
 */
class ByteArraySource(private val bytes: ByteArray) : ImageSource() {
    override fun toBitmap(): Bitmap {
        return BitmapConverter.bytesToBitmap(this.bytes)
    }

    override fun toByteArray(): ByteArray {
        // Returns the held array itself, not a copy.
        return bytes
    }
}
