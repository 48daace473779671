package com.belvodex.ths.core.ui.commend.feedback

/**
 * 信息流评论投诉的请求体
 */
class ComplaintCommitBean(
    val typeIdList: List<String>,
    val complaintContent: String,
    val commentId: String?
)
