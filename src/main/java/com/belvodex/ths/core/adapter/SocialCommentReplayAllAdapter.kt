/*
 * Reuses all of the row binding of CommentReplyAllAdapter.
 */
package com.belvodex.ths.core.adapter

import android.content.Context
import com.belvodex.ths.base.utils.DateUtils
import com.belvodex.ths.core.bean.CommentResponse

/**
 * 动态、圈子评论的全部回复列表；时间由 createTime 换算
 */
class SocialCommentReplayAllAdapter(context: Context) : CommentReplyAllAdapter(context) {

    /**
     * A null createTime gives null time text without calling the formatter.
     */
    override fun getTimeText(item: CommentResponse.ArticleCommentBean): String? =
        item.createTime?.let { DateUtils.formatTimeAgoFromString(it) }
}
