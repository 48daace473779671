/*
 * Adapts a network observer to a plain function: each model passed to dealOnNext, even a null one,
 * goes unchanged to sendReplyResult.
 */
package com.belvodex.ths.core.ui

import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.core.bean.ReplyRequest

class ReplyDataObserver(private val sendReplyResult: (BaseModel<ReplyRequest>?) -> Unit)  : BaseObserver<BaseModel<ReplyRequest>>() {
    override fun dealOnNext(model: BaseModel<ReplyRequest>?) {
        sendReplyResult.invoke(model)
    }
}
