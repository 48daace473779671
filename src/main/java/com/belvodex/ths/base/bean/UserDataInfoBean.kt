/*
 * Holds a user profile that Gson fills from snake_case JSON keys, all fields nullable, and turns
 * the raw auth_type string and gender number into an authentication flag and a Sex value.
 */
package com.belvodex.ths.base.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserDataInfoBean(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("user_name") val userName: String?,
    @SerializedName("auth_type") val authType: String?,
    @SerializedName("company_name") val companyName: String?,
    @SerializedName("company_position") val companyPosition: String?,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("photo") val photo: String?
) {

    /**
     * 认证状态
     */

    fun isAuth(): Boolean = authType == "1"

    /**
     * 性别
     */
    fun sex(): Sex =
        when (gender) {
            // A null or unlisted gender, such as 0 or 3, falls to SEX_SECRECY.
            1 -> Sex.SEX_MALE
            2 -> Sex.SEX_FEMALE
            else -> Sex.SEX_SECRECY
        }
}
