package com.belvodex.ths.search.bean

import androidx.annotation.Keep

/**
 * 热榜条目
 */
@Keep
data class SearchHotBean(
    val articleId: String? = null,
    val title: String? = null,
    val url: String? = null,
    val img: String? = null,
    val articleTypeId: Int = 0,
    val type: Int = 0,
    val rank: Int = 0,
    val hotValue: String? = null
) {
    /** 显示的热度 */
    var hotValueShowText: String? = null
}
