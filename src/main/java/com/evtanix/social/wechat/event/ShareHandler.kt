/*
 * Converts a ShareBuilder into a SendMessageToWX request for the session, timeline or favorite
 * scene, and acknowledges WeChat's reply with an empty Bundle. process chooses a WeChat media
 * object by the concrete content type and fills one WXMediaMessage with title, description and
 * thumbnail from the builder. It then sets a transaction name run through withTimestamp. The scene
 * is chosen last from the builder's platform string, which uses the same names as the supported
 * types. Local image files can be exposed through a configured FileProvider, with read access
 * granted to the WeChat package.
 */
package com.evtanix.social.wechat.event

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.evtanix.social.core.AppContent
import com.evtanix.social.core.ImageContent
import com.evtanix.social.core.MiniProgramContent
import com.evtanix.social.core.ShareBuilder
import com.evtanix.social.core.SocialRuntime
import com.evtanix.social.core.TextContent
import com.evtanix.social.core.WebpageContent
import com.evtanix.social.core.toolbox.withTimestamp
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import wechat.support.WeChatUtils
import java.io.File

internal object ShareHandler : WxBase<ShareBuilder>() {

    /**
     * Returns null for a missing file. Below Android N, or when no FILE_PROVIDER authority is
     * configured, a plain file URI is returned. Otherwise a content URI from that provider is
     * built, and read permission on it is granted to the com.tencent.mm package.
     */
    private fun getFileUri(file: File): Uri? {
        if (!file.exists()) return null

        val application = SocialRuntime.application
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (TextUtils.isEmpty(SocialRuntime.config["FILE_PROVIDER"] as CharSequence?)) {
                Uri.fromFile(file)
            } else {
                // Content URI from the configured provider, readable by WeChat
                val authority = SocialRuntime.config["FILE_PROVIDER"] as String?
                    ?: ""
                FileProvider.getUriForFile(
                    application,
                    authority,
                    file
                ).also {
                    application.grantUriPermission(
                        "com.tencent.mm",
                        it,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * Any other value, including null, falls back to the chat session scene; for example,
     * "WXSceneTimeline" maps to the timeline scene.
     */
    private fun getSceneCode(scene: String?): Int {
        return when (scene) {
            "WXSceneTimeline" -> SendMessageToWX.Req.WXSceneTimeline
            "WXSceneFavorite" -> SendMessageToWX.Req.WXSceneFavorite
            else -> SendMessageToWX.Req.WXSceneSession
        }
    }

    override fun getSupportedTypes() = arrayOf(
        "WXSceneSession",
        "WXSceneTimeline",
        "WXSceneFavorite"
    )

    override val commandTypes: IntArray get() = intArrayOf(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)

    override fun handleResponse(resp: BaseResp) {
        // The response is not inspected, so every reply, whatever its error code, is reported as
        // success with an empty Bundle.
        callback?.onSuccess(Bundle.EMPTY)
    }

    override fun process(data: ShareBuilder): BaseReq? {
        val message = WXMediaMessage()
        val req = SendMessageToWX.Req()
        when (val content = data.content) {
            is TextContent -> {
                message.mediaObject = WXTextObject(content.text)
                message.description = content.text
                message.mediaTagName = data.tagName
                message.title = data.title
                // The transaction name comes from the builder, or from a per-type default such as
                // "text", and is passed through withTimestamp.
                req.transaction = (data.transactionName ?: "text").withTimestamp()
            }

            is ImageContent -> {
                val image = WXImageObject()
                val imageSource = content.source
                // A source without a URI is sent inline as bytes; otherwise it is sent as a path
                // string.
                if (imageSource.toUri() == null) {
                    image.imageData = imageSource.toByteArray()
                } else {
                    // When both WeChatUtils checks pass and the source resolves to a file, the
                    // path is the provider-aware URI from getFileUri. Otherwise the path is the
                    // source's own URI converted to a string.
                    image.imagePath = if (WeChatUtils.isWxApiAtLeast654() && WeChatUtils.isNougatOrLater()
                        && imageSource.toFile() != null
                    ) {
                        getFileUri(imageSource.toFile()!!).toString()
                    } else {
                        imageSource.toUri()
                    }.toString()
                }
                message.mediaObject = image
                message.thumbData = data.thumbData
                message.description = data.description ?: ""
                message.title = data.title
                req.transaction = (data.transactionName ?: "sharepic").withTimestamp()
            }

            is WebpageContent -> {
                message.mediaObject = WXWebpageObject(content.url)
                message.description = data.description ?: ""
                message.thumbData = data.thumbData
                message.title = data.title
                req.transaction = (data.transactionName ?: "webpage").withTimestamp()
            }

            is MiniProgramContent -> {
                // The !! throws NullPointerException when the content carries no mini program
                // object.
                val miniProgram = content.miniProgramObject!!
                val wxMiniProgram = WXMiniProgramObject().apply {
                    webpageUrl = miniProgram.webpageUrl
                    miniprogramType = miniProgram.miniprogramType
                    userName = miniProgram.userName
                    path = miniProgram.path
                }
                message.mediaObject = wxMiniProgram
                message.description = data.description ?: ""
                message.thumbData = data.thumbData
                message.title = data.title
                req.transaction = (data.transactionName ?: "miniProgram").withTimestamp()
            }

            is AppContent -> {
                val extObj = WXAppExtendObject()
                extObj.extInfo = content.extInfo
                extObj.filePath = content.filePath
                extObj.fileData = content.fileData
                message.mediaObject = extObj
                message.thumbData = data.thumbData
                message.description = data.description ?: ""
                message.title = data.title
                req.transaction = (data.transactionName ?: "shareapp").withTimestamp()
            }

            else -> {
                // Unsupported content is reported through the callback, and the early return skips
                // the message and scene assignment below.
                callback?.onFailure(3, "无法处理的message")
                return null
            }
        }
        req.message = message
        // The scene is resolved from data.platform after the content branch, so the same content
        // can go to session, timeline or favorite.
        req.scene = getSceneCode(data.platform)
        return req
    }
}
