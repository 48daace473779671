/*
 * Handles the reply to a subscribe toggle for one item. On a successful reply that carries a
 * message, it flips the item's flag and moves a purely numeric subscriber count in the same
 * direction. It then has the view holder redraw the given TextView and shows the reply message.
 */
package com.belvodex.ths.core.ui.channelaction

import android.text.TextUtils
import android.widget.TextView
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.net.work.BaseObserver
import toast.ToastUtil

//预约observer
class SubscribeObserver(
    private val bean: ItemBean,
    private val live: ViewHolderLive,
    private val view: TextView
) : BaseObserver<BaseModel<Any>>() {

    override fun dealOnNext(t: BaseModel<Any>?) {
        // A null reply, a failed one or one without a message changes nothing and shows no toast.
        t?.let { model ->
            if (model.success() && model.msg != null) {//操作成功
                bean.subscribeFlag = !bean.subscribeFlag//预约状态翻转
                // Empty or non-digit counts are left unchanged; only the flag flips.
                if (!bean.subscribeNumStr.isNullOrEmpty() && TextUtils.isDigitsOnly(bean.subscribeNumStr)) {//预约数更新
                    bean.apply {
                        if (bean.subscribeFlag) {
                            // The flag was flipped first, so it already holds the new state; for
                            // example, "12" becomes "13" after subscribing.
                            subscribeNumStr = (subscribeNumStr?.toInt() ?: 1).plus(1).toString()//数+1
                        } else {
                            subscribeNumStr = (subscribeNumStr?.toInt() ?: 1).minus(1).toString()//数-1
                        }
                    }
                }
                // The refresh runs after both updates, so the view sees the new flag and count
                // together.
                live.refreshSubscribeView(bean, this@SubscribeObserver.view)//调UI刷新
                ToastUtil.showToast(view.context, model.msg, 1500)
            }
        }
    }
}
