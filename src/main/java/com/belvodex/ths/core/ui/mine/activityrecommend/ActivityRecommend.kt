package com.belvodex.ths.core.ui.mine.activityrecommend

import androidx.annotation.Keep

/**
 * The activities recommended on the user page.
 */
@Keep
data class ActivityRecommend(val list: List<RecommendItem>? = null)
