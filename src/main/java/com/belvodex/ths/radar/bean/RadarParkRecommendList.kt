/*
 * Response body of park search and recommendation: parks plus the total.
 */
package com.belvodex.ths.radar.bean

import androidx.annotation.Keep

@Keep
data class RadarParkRecommendList(
    val list: List<RadarParkRecommendBean>? = null,
    /** 结果总数 */
    val showTotal: String? = null
)
