/*
 * Rescales an Activity's and the Application's display density so the screen width always equals
 * 360 dp.
 */
package com.belvodex.ths.base.utils

import android.app.Activity
import android.app.Application

class ScreenAdapter {
    companion object {
        fun adjustDensity(activity: Activity, application: Application) {
            // 360dp作为设计图的基准值（可能需要根据实际UI设计而修改）
            // 1dp = (screenWidth / 360) px
            // px = dp * density
            val displayMetrics = application.resources.displayMetrics
            // For a 1080-pixel-wide screen this gives density 3.0 and densityDpi 480.
            val targetDensity: Float = displayMetrics.widthPixels / 360f

            displayMetrics.density = targetDensity
            // Setting scaledDensity equal to density means sp sizes ignore the user's font-scale
            // setting.
            displayMetrics.scaledDensity = targetDensity
            displayMetrics.densityDpi = (160 * targetDensity).toInt()

            // The activity's resources carry their own DisplayMetrics, so they are updated too;
            // views inflated before this call keep the old scale.
            val activityDisplayMetrics = activity.resources.displayMetrics
            activityDisplayMetrics.density = targetDensity
            activityDisplayMetrics.scaledDensity = targetDensity
            activityDisplayMetrics.densityDpi = (160 * targetDensity).toInt()
        }
    }
}
