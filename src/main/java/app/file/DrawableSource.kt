/*
 * Adapts a Drawable to ImageSource: both conversions rasterize it through BitmapConverter, and the
 * bytes come out JPEG-encoded.
 */
package app.file

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.evtanix.social.core.toolbox.BitmapConverter

/**
 * Drawable源
 */
class DrawableSource(private val drawable: Drawable) : ImageSource() {
    override fun toBitmap(): Bitmap {
        return BitmapConverter.drawableToBitmap(drawable)
    }

    override fun toByteArray(): ByteArray {
        // Rasterizes again instead of reusing toBitmap, and JPEG keeps no transparency.
        return BitmapConverter.bitmapToBytes(
            BitmapConverter.drawableToBitmap(drawable),
            Bitmap.CompressFormat.JPEG
        )
    }
}
