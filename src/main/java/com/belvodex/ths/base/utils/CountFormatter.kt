/*
 * Shortens a count string for display, showing counts of ten thousand or more in units of ten
 * thousand, written as "w" or "万".
 */
package com.belvodex.ths.base.utils

import android.text.TextUtils

object CountFormatter {
    const val NUM_10000: Int = 10000
    const val NUM_10000000: Int = 10000000
    const val NUM_1000: Int = 1000

    fun formatCount(numberString: String, isLike: Boolean, isBubble: Boolean): String {
        if (TextUtils.isEmpty(numberString)) return ""
        // Text that is not a number makes toLong throw NumberFormatException.
        val num = numberString.toLong()
        if (num < NUM_10000) {
            // Only likes are capped: 1000 to 9999 shows as 999+.
            if (num >= NUM_1000 && isLike) {
                return "999+"
            }
            return numberString
        } else if (num >= NUM_10000 && num < NUM_10000000) {
            if (isBubble) {
                // Integer division truncates, so 15800 becomes 1w.
                return "${num / NUM_10000}w"
            }
            return "${num / NUM_10000}万"
        }
        if (isBubble) {
            return "1000w+"
        }
        return "1000万+"
    }
}
