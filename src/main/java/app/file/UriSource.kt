/*
 * Serves an image by Uri, decoding it as a local file for both Bitmap and JPEG-byte output.
 */
package app.file

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import com.evtanix.social.core.toolbox.BitmapConverter

/**
 * Uri源
 */
class UriSource(private val uri: Uri) : ImageSource() {
    override fun toBitmap(): Bitmap {
        // androidx toFile throws IllegalArgumentException unless the Uri scheme is file.
        return BitmapConverter.fileToBitmap(uri.toFile())
    }

    override fun toByteArray(): ByteArray {
        return BitmapConverter.bitmapToBytes(toBitmap(), Bitmap.CompressFormat.JPEG)
    }

    override fun toUri(): Uri {
        return uri
    }
}
