package com.belvodex.ths.search.bean

import androidx.annotation.Keep

/**
 * 点赞或取消点赞（服务端切换状态）
 */
@Keep
data class LikeRequestBean(
    val userId: String?,
    val articleId: Long
)
