package com.belvodex.ths.radar.bean

import androidx.annotation.Keep

/**
 * 地区筛选项
 */
@Keep
data class RadarProvinceBean(
    val code: String?,
    val children: List<RadarProvinceBean>?,
    val label: String?,
    val value: String?
)
