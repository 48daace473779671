package com.belvodex.ths.search.bean

import androidx.annotation.Keep

/**
 * 搜索无结果时推荐的词
 */
@Keep
data class SearchNoResultCueWordBean(
    val keyword: String? = null
)
