/*
 * Helpers for encoding a Bitmap as PNG bytes, appending the current time in milliseconds to a
 * string, closing resources while only printing errors, and picking the first charset in a fixed
 * list that round-trips a string.
 */
package com.evtanix.social.core.toolbox

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.nio.charset.Charset

fun bitmapToPng(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
    val output = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 has no effect.
    bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
    // Recycling happens only after compress has written the pixels into the stream.
    if (needRecycle) {
        bmp.recycle()
    }
    val result = output.toByteArray()
    try {
        output.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

fun String?.withTimestamp(): String {
    // For example, "img" becomes "img" followed directly by the millisecond digits with no
    // separator; null yields only the digits.
    return if (this == null) System.currentTimeMillis().toString() else this + System.currentTimeMillis()
}

fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (ioe: Exception) {
            ioe.printStackTrace()
        }
    }
}

fun detectCharset(str: String): String {
    // The list is tried in order, and the first charset whose encode-then-decode gives back an
    // equal string is returned. Names the runtime does not support throw and are skipped.
    val charsets = arrayOf("GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP")
    var i = 0
    val len = charsets.size
    while (i < len) {
        try {
            val charset = Charset.forName(charsets[i])
            val bytes = str.toByteArray(charset)
            val temp = String(bytes, Charset.forName(charsets[i]))
            if (str == temp) {
                return charsets[i]
            }
        } catch (ignored: Exception) {
        }
        i++
    }
    return ""
}

fun String.toUtf8(): String {
    val charset = detectCharset(this)
    // The string is encoded in the detected charset and those bytes are decoded as UTF-8;
    // ASCII-only text comes out unchanged.
    return String(this.toByteArray(Charset.forName(charset)), Charset.forName("UTF-8"))

}
