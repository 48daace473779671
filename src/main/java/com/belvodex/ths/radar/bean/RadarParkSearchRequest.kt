package com.belvodex.ths.radar.bean

import androidx.annotation.Keep

/**
 * 园区搜索，带地区和企业数筛选
 */
@Keep
data class RadarParkSearchRequest(
    val query: String,
    val page: String,
    val size: String,
    val areaList: List<Label>,
    val enterNum: List<Label>
)
