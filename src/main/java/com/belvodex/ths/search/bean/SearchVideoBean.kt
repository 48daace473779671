package com.belvodex.ths.search.bean

import androidx.annotation.Keep

/**
 * 搜索结果中的视频
 */
@Keep
data class SearchVideoBean(
    val articleId: String? = null,
    val title: String? = null,
    val highlightTitle: String? = null,
    val img: String? = null,
    val url: String? = null,
    val time: String? = null,
    val duration: String? = null,
    val articleTypeId: Int = 0,
    var likeFlag: Boolean = false,
    var likeNum: Int = 0,
    val commentNum: Int = 0
) {
    /** 搜索的关键字 */
    var searchKey: String? = null
}
