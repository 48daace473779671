package com.belvodex.ths.core.ui.commend.feedback

/**
 * 动态/圈子评论投诉的请求体；type 2 为评论，3 为回复
 */
class SocialComplaintCommitBean(
    val typeIdList: List<String>,
    val commentId: String?,
    val type: Int,
    val complaintContent: String
)
