package com.belvodex.ths.search.bean

import androidx.annotation.Keep

/**
 * 搜索结果中的文章和快讯
 */
@Keep
data class SearchResultItemBean(
    val articleId: String? = null,
    val title: String? = null,
    val highlightTitle: String? = null,
    val content: String? = null,
    val source: String? = null,
    val time: String? = null,
    val signTime: String? = null,
    val img: String? = null,
    val url: String? = null,
    val type: Int = 0,
    val articleTypeId: Int = 0,
    var likeFlag: Boolean = false,
    var likeNum: Int = 0,
    val readNum: Int = 0
) {
    /** 搜索的关键字 */
    var searchKey: String? = null

    /** 快讯内容是否展开 */
    var isContentOpen: Boolean = false
}
