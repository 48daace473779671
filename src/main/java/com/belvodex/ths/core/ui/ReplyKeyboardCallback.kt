/*
 * Passes a reply result to the activity's commentDialog through onReplyResult; when commentDialog
 * is null, the safe call drops the result.
 */
package com.belvodex.ths.core.ui

import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.core.bean.ReplyRequest

class ReplyKeyboardCallback(private val activity: SocialCommentReplyActivity): Function1<BaseModel<ReplyRequest>?, Unit> {
    override fun invoke(result: BaseModel<ReplyRequest>?) {
        activity.commentDialog?.onReplyResult(result)
    }
}
