/*
 * Response body of company search: one page of results and the total.
 */
package com.belvodex.ths.radar.bean

import androidx.annotation.Keep

@Keep
data class RadarCompanySearchList(
    val list: List<RadarCompanySearchBean>? = null,
    /** 结果总数 */
    val showTotal: String? = null
)
