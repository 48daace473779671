/*
 * Every conversion returns null unless a subclass overrides it, so callers must check each result.
 */
package app.file

import android.graphics.Bitmap
import android.net.Uri
import java.io.File

sealed class ImageSource {
    open fun toBitmap(): Bitmap? = null

    open fun toFile(): File? = null

    open fun toUri(): Uri? = null

    open fun toUrlString(): String? = null

    open fun toByteArray(): ByteArray? = null
}
