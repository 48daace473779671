package com.belvodex.ths.core.bean

import androidx.annotation.Keep

/**
 * The follow state after a follow or unfollow, with the values of [FansBean.followType].
 */
@Keep
data class FocusStateBean(val followType: String? = null)
