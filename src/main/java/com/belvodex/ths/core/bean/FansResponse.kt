package com.belvodex.ths.core.bean

import androidx.annotation.Keep

/**
 * One page of the signed-in user's fans.
 */
@Keep
data class FansResponse(val fansList: List<FansBean>? = null)
