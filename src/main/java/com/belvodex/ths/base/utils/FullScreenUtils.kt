/*
 * Treats the display as full-screen when its long side divided by its short side reaches the
 * threshold, measured with getRealSize so that system bars are included.
 */
package com.belvodex.ths.base.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * Whether the phone has a full-screen (tall) display, which web pages ask for their layout.
 */
class FullScreenUtils {
    companion object {
        private const val FULL_SCREEN_RATIO = 1.97f

        fun isFullScreen(context: Context): Boolean {
            // A context that yields no WindowManager gives false.
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return false
            val size = Point()
            windowManager.defaultDisplay.getRealSize(size)
            val shortSide = minOf(size.x, size.y)
            // Guards the division against a zero-size display.
            if (shortSide <= 0) {
                return false
            }
            // E.g. 1080 by 2340 gives about 2.17, which is at least 1.97, so true; 1080 by 1920
            // gives about 1.78, so false.
            return maxOf(size.x, size.y).toFloat() / shortSide >= FULL_SCREEN_RATIO
        }
    }
}
