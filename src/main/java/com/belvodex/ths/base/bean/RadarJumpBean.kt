package com.belvodex.ths.base.bean

import androidx.annotation.Keep

/**
 * 打开雷达网页的参数
 *
 * @param type 1 公司
 */
@Keep
data class RadarJumpBean(
    val type: Int,
    val orgId: String,
    val corpNum: String? = null
)
