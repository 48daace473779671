package com.belvodex.ths.radar.bean

import androidx.annotation.Keep

/**
 * 关注或取消关注公司
 *
 * @param follow "1" 关注，"0" 取消关注
 */
@Keep
data class RadarCompanyConcernRequest(
    val companyId: String?,
    val companyName: String?,
    val logo: String?,
    val follow: String
)
