package com.belvodex.ths.core.ui.mine.activityrecommend

import androidx.annotation.Keep

/**
 * One recommended activity: its picture, title, deadline (Unix seconds) and the page it opens.
 */
@Keep
data class RecommendItem(
    val imageUrl: String? = null,
    val title: String? = null,
    val deadLine: String? = null,
    val jumpUrl: String? = null
)
