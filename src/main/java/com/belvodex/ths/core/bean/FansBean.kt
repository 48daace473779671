package com.belvodex.ths.core.bean

import androidx.annotation.Keep

/**
 * A user in a fans, follow or square list. authType "1" means certified. followType is the
 * follow state seen from the signed-in user: "0" not followed, "1" followed, "2" following each
 * other, "3" followed by that user only.
 */
@Keep
data class FansBean(
    val userId: String? = null,
    val userName: String? = null,
    val photo: String? = null,
    val authType: String? = null,
    val companyName: String? = null,
    val companyPosition: String? = null,
    var followType: String? = null
)
