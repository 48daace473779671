/*
 * Serializes the history list to JSON with Gson and writes it to the file at getCachePath, logging
 * and swallowing any failure.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import android.app.Activity
import com.belvodex.ths.base.utils.GsonUtils
import com.belvodex.ths.core.bean.SocialStockBean
import java.io.File

internal suspend fun saveCache(historyList: List<SocialStockBean>, model: RemarkViewModel, activity: Activity) {
    try {
        val cacheStr = GsonUtils.toJson(historyList)
        val cacheFile = File(getCachePath(model, activity))
        // Replaces any earlier cache contents in full.
        cacheFile.writeText(cacheStr)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
