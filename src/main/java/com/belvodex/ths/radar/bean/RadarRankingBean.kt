package com.belvodex.ths.radar.bean

import androidx.annotation.Keep

/**
 * 公司健康分排行的一项
 */
@Keep
data class RadarRankingBean(
    val name: String? = null,
    val score: Int = 0,
    /** 股票代码 */
    val code: String? = null
)
