/*
 * Holds one user post parsed by Gson and derives display values from its raw fields.
 */
package com.belvodex.ths.core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.belvodex.ths.base.utils.DateUtils

@Keep
data class UserPostBean(
    // 内容id
     var id: Int?,
    // 0 为投顾观点，其他均为圈子观点
     var type: Int = 0,
    // 内容
     var content: String?,
    // 标题头图
    @SerializedName("pic_list")
     var picList: List<String>?,
    // 时间
    @SerializedName("created_at")
     var createdAt: Int = 0,
    // 状态
    @SerializedName("audit_status")
     var auditStatus: Int = 0,
    // 圈子信息
    @SerializedName("circle_info")
    var circleInfo: CircleBean? = null
) {

    /**
     * The cover is the first picture; a null or empty picList gives null.
     */
    fun getCover(): String? = picList?.firstOrNull()

    /**
     * Codes 0 to 3 get fixed labels; any other code gets the unknown-status label.
     */
    fun getStatus(): String = when (auditStatus) {
        0 -> "审核中"
        1 -> "已发布"
        2 -> "审核不通过"
        3 -> "下线"
        else -> "未知状态"
    }

    /**
     * createdAt is widened to Long before DateUtils formats it.
     */
    fun getTimeString(): String? = DateUtils.formatTimeAgo(createdAt.toLong())

    /**
     * Any nonzero type counts as a circle post, so type 2 gives true.
     */
    fun isCircle(): Boolean = type != 0

}
