package com.belvodex.ths.base.bean

import androidx.annotation.Keep

/**
 * 公司列表（热点公司、关注列表）
 */
@Keep
data class RadarCompanyHotList(
    val list: List<RadarCompanyBean>? = null,
    val hasNextPage: Boolean = false
)
