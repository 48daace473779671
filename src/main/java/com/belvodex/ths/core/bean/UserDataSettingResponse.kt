package com.belvodex.ths.core.bean

import androidx.annotation.Keep

/**
 * The user's own data for the data-setting screen. Status fields are strings: an audit status of
 * "0" means the change is waiting for review; sex is "0" secret, "1" male, "2" female; authType "1"
 * means certified; wxBindType "1" means a WeChat account is bound; showRealNameStr "1" shows the
 * real name.
 */
@Keep
data class UserDataSettingResponse(
    val userName: String? = null,
    val userNameAuditStatus: String? = null,
    val realName: String? = null,
    val photoUrl: String? = null,
    val photoAuditStatus: String? = null,
    val sex: String? = null,
    val authType: String? = null,
    val encryptPhoneNumber: String? = null,
    val wxBindType: String? = null,
    val wxName: String? = null,
    val showRealNameStr: String? = null
)
