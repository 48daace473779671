package com.belvodex.ths.radar.bean

import androidx.annotation.Keep

/**
 * 园区
 */
@Keep
data class RadarParkRecommendBean(
    val parkId: String? = null,
    val parkName: String? = null,
    val province: String? = null,
    val city: String? = null,
    /** 入驻企业数 */
    val enterNum: Int = 0,
    val logo: String? = null
)
