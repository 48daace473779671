/*
 * Base handler for DingTalk requests. handle() checks that the app is installed, supersedes any
 * pending request and passes the message on. handleMessage() then builds the request off the main
 * thread through process() and sends it. DingTalk's answer arrives through onActivityResult, which
 * feeds the intent to an event handler that maps error codes to callback outcomes; on success it
 * calls handleResp, which subclasses supply. A shared weak reference tracks the newest handler so
 * that an earlier callback can be told it was replaced.
 */
package com.evtanix.social.dd.event

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler
import com.android.dingtalk.share.ddsharemodule.message.BaseReq
import com.android.dingtalk.share.ddsharemodule.message.BaseResp
import com.evtanix.social.core.AbstractMessageHandler
import com.evtanix.social.core.ActivityResultListener
import com.evtanix.social.core.Logger
import com.evtanix.social.core.Message2
import com.evtanix.social.core.ResultCallback
import com.evtanix.social.core.SocialRuntime
import com.evtanix.social.dd.Dd
import com.evtanix.social.dd.toErrorString
import com.evtanix.social.dd.toStatus
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class DdBase<T : Message2> : AbstractMessageHandler<T, BaseReq>(), ActivityResultListener {
    companion object ServiceHolder {
        /**
         * Weak so that a finished handler is not kept alive; it holds the handler whose callback
         * is still waiting for a result.
         */
        var service: WeakReference<DdBase<out Message2>>? = null
    }

    private val handler = object : IDDAPIEventHandler {
        override fun onResp(resp: BaseResp?) {
            resp?.let {
                Logger.log("err = ${it.mErrStr},type = ${it.type},${it.toStatus()}")
                // DingTalk error codes: 0 ok, -2 cancelled, -4 denied, -5 unsupported
                when (resp.mErrCode) {
                    0 -> handleResp(resp)
                    -2 -> callback?.onFailure(2, it.toErrorString())
                    -4 -> callback?.onFailure(4, it.toErrorString())
                    -5 -> callback?.onFailure(5, it.toErrorString())
                    else -> callback?.onFailure(3, it.toErrorString())
                }
                callback?.onStart()
            }
        }

        override fun onReq(req: BaseReq?) {}
    }

    abstract fun handleResp(resp: BaseResp)

    override fun handle(data: Message2, callback: ResultCallback<Bundle>) {
        if (!Dd.api().isDDAppInstalled) {
            callback.onFailure(3, "未安装钉钉")
            return
        }
        // The earlier handler's callback fails with code 6 before this one takes over, so only the
        // latest request reports a result.
        service?.get()?.callback?.onFailure(6, "接收到新的消息")
        service = WeakReference(this)
        super.handle(data, callback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // request code of the DingTalk result
        if (requestCode == 1999) {
            Dd.api().handleIntent(data, handler)
        }
    }

    override fun handleMessage(data: T) {
        SocialRuntime.scope.launch {
                            //如果activity跳转后关闭则不再处理
            if ((SocialRuntime.activityRef.get())?.isFinishing == true) {
                callback?.onFailure(3, "activity is finish")
                return@launch
            }
            // process() may return null, and in that case nothing is sent.
            val req = withContext(Dispatchers.Default) {
                                    //子线程可做耗时操作如文件转字节
                callback?.onBackground()
                process(data)
            }
            req?.let {
                if (data.type == "dd_share_to_ding") {
                    Dd.api().sendReqToDing(req )
                } else {
                    Dd.api().sendReq(req)

                }
            }
        }
    }
}
