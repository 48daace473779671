/*
 * Reads two stored preference values every time isGrayEnabled is queried, and greys a view on
 * request by drawing it through a zero-saturation colour filter on a hardware layer.
 */
package com.belvodex.ths.base.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import com.belvodex.ths.base.constant.PreferenceKeys

/**
 * Grey mode of the whole app, as the skin config stored at start-up asks: theme colour 1 over the
 * whole app (range "1").
 */
object GrayManager {

    val isGrayEnabled: Boolean
        get() = SharedPrefsUtils.getString(PreferenceKeys.APP_THEME, "") == "1"
                && SharedPrefsUtils.getString(PreferenceKeys.APP_THEME_RANGE, "") == "1"

    fun applyGray(view: View) {
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        // The filter works through the layer's paint, so the view and all its children render
        // grey; applied to a root view it greys the whole window.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
