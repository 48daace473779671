/*
 * Serves an image file as the file itself, a file-scheme Uri, a decoded Bitmap or JPEG bytes.
 */
package app.file

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import com.evtanix.social.core.toolbox.BitmapConverter
import java.io.File

/**
 * 文件源
 */
class FileSource(val file: File) : ImageSource() {
    override fun toBitmap(): Bitmap {
        return BitmapConverter.fileToBitmap(file)
    }

    override fun toByteArray(): ByteArray {
        // Decodes and re-encodes as JPEG instead of reading the stored bytes directly, so the
        // output can differ from the file on disk.
        return BitmapConverter.bitmapToBytes(
            BitmapConverter.fileToBitmap(file),
            Bitmap.CompressFormat.JPEG
        )
    }

    override fun toFile(): File {
        return file
    }

    override fun toUri(): Uri? {
        return file.toUri()
    }
}
