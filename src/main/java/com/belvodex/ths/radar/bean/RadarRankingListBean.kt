/*
 * Response body of the health-score ranking: one page of entries.
 */
package com.belvodex.ths.radar.bean

import androidx.annotation.Keep

@Keep
data class RadarRankingListBean(
    val list: List<RadarRankingBean>? = null
)
