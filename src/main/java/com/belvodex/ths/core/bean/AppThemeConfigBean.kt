/*
 * Gson-mapped theme configuration; the JSON key "app" fills appTheme, beside two string lists.
 */
package com.belvodex.ths.core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppThemeConfigBean(
    @SerializedName("app")
   val appTheme: AppThemeBean,
    val subject: List<String>,
    val article: List<String>
)
