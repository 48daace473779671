package com.belvodex.ths.radar.bean

import androidx.annotation.Keep

/**
 * 筛选条件
 */
@Keep
data class Label(
    val label: String?
)
