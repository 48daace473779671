package com.belvodex.ths.core.bean

import androidx.annotation.Keep

/**
 * The app skin: colour of the home header (1 grey) and its range ("1" the whole app).
 */
@Keep
data class AppThemeBean(
    val color: Int,
    val globalHome: String?
)
