/*
 * Turns observer callbacks into calls to a plain function: each model that reaches dealOnNext,
 * null included, goes as it is to sendReplyDeal.
 */
package com.belvodex.ths.core.ui

import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.core.bean.ReplyRequest

class ReplyDealObserver(private val sendReplyDeal: (BaseModel<ReplyRequest>?) -> Unit)  : BaseObserver<BaseModel<ReplyRequest>>() {
    override fun dealOnNext(model: BaseModel<ReplyRequest>?) {
        sendReplyDeal.invoke(model)
    }
}
