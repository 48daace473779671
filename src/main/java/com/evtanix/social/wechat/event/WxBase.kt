/*
 * Shared base for WeChat handlers. handle checks that WeChat is installed, makes this instance the
 * current one and then passes on to AbstractMessageHandler.handle, while handleMessage builds the
 * request through process off the main thread and sends it. Replies come back through
 * onActivityResult, which passes the intent to the SDK along with the private event handler. That
 * handler sends successful responses of the subclass's commandTypes to handleResponse and maps
 * error codes to failure callbacks. The companion's service field holds a weak reference to the
 * latest handler and is shared by all subclasses.
 */
package com.evtanix.social.wechat.event

import android.content.Intent
import android.os.Bundle
import com.evtanix.social.core.AbstractMessageHandler
import com.evtanix.social.core.ActivityResultListener
import com.evtanix.social.core.Command
import com.evtanix.social.core.ExtendMediaObject
import com.evtanix.social.core.Logger
import com.evtanix.social.core.Message2
import com.evtanix.social.core.ResultCallback
import com.evtanix.social.core.SocialRuntime
import com.evtanix.social.wechat.WeChat
import com.evtanix.social.wechat.toMessage
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/***
 * 微信基础能力：
 * 1. 处理微信返回信息回调
 * 2. 控制当前的activity能力
 */
abstract class WxBase<T : Message2> : AbstractMessageHandler<T, BaseReq>(), ActivityResultListener {

    companion object {
        const val errcode_success = "发送成功"
        const val ERRCODE_CANCEL = "发送取消"
        const val ERRCODE_DENY = "发送取消"
        const val ERRCODE_UNKNOWN = "发送取消"
        const val ERRCODE_UNSUPPORTED = "发送取消"

        /**
         * A weak reference lets a finished handler be garbage collected, and each handle call
         * replaces it.
         */
        var service: WeakReference<WxBase<out Message2>>? = null
    }

    private val handler = object : IWXAPIEventHandler {
        override fun onReq(req: BaseReq?) {
            // Only the show-message-from-WeChat request is handled; other request types and null
            // are ignored.
            when (req?.type) {
                ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                    (req as ShowMessageFromWX.Req).run {
                        // The media object is cast to WXAppExtendObject and its extInfo is passed
                        // on as the message's media object.
                        val d = (message.mediaObject as WXAppExtendObject)
                        SocialRuntime.callback?.onMediaObject(Command.SHOWMESSAGE_FROM_WX, ExtendMediaObject(d.extInfo))
                    }
                }
            }
        }

        override fun onResp(resp: BaseResp?) {
            if (resp == null) return
            Logger.i("err = ${resp.errStr},type = ${resp.type},${resp.toMessage()}")
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // A successful reply whose type this subclass does not declare is reported as
                    // failure 3 rather than handled.
                    if (commandTypes.contains(resp.type))
                        handleResponse(resp)
                    else
                        callback?.onFailure(3, "不能处理该Command")
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    callback?.onFailure(2, resp.toMessage(ERRCODE_CANCEL))
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    callback?.onFailure(4, resp.toMessage(ERRCODE_DENY))
                }
                BaseResp.ErrCode.ERR_UNSUPPORT -> {
                    callback?.onFailure(5, resp.toMessage(ERRCODE_UNSUPPORTED))
                }
                else -> callback?.onFailure(3, resp.toMessage(ERRCODE_UNKNOWN))
            }
            callback?.onStart()
        }
    }

    /**
     * 处理该Command的回调
     */
    abstract val commandTypes: IntArray

    /**
     * 该Command处理回调执行的业务
     */
    abstract fun handleResponse(resp: BaseResp)

    override fun handle(data: Message2, callback: ResultCallback<Bundle>) {
        if (!WeChat.api.isWXAppInstalled) {
            callback.onFailure(3, "未安装微信")
            return
        }
        // If a previous handler can still be reached, it is told through failure 6 that a newer
        // message replaced it before this instance takes its place.
        service?.get()?.apply {
            this.callback?.onFailure(6, "接收到新的消息")
        }
        service = WeakReference(this)
        super.handle(data, callback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 1999 is forwarded to the SDK; other results are ignored.
            1999 -> {
                WeChat.api.handleIntent(data, handler)
            }
        }
    }

    override fun handleMessage(data: T) {
        SocialRuntime.scope.launch {
            val activity = SocialRuntime.activityRef.get()
            // A null activity passes this check; only an existing activity that is finishing
            // aborts the send.
            if (activity?.isFinishing == true) {
                callback?.onFailure(3, "activity is finish")
                return@launch
            }
            // onBackground and process run on the IO dispatcher, and a null request from process
            // means nothing is sent.
            withContext(Dispatchers.IO) {
                callback?.onBackground()
                val req = process(data)
                if (req != null) WeChat.api.sendReq(req)
            }
        }
    }
}
