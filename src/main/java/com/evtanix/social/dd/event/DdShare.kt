/*
 * Builds DingTalk share requests for the "dd_share" type from a ShareBuilder's text, image or
 * webpage content, wrapped in a SendMessageToDD.Req that DdBase sends. Local image files are
 * turned into URIs that the receiving app can read, and a successful response reports an empty
 * Bundle.
 */
package com.evtanix.social.dd.event

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.android.dingtalk.share.ddsharemodule.message.BaseReq
import com.android.dingtalk.share.ddsharemodule.message.BaseResp
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage
import com.android.dingtalk.share.ddsharemodule.message.DDTextMessage
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD
import com.evtanix.social.core.ImageContent
import com.evtanix.social.core.ShareBuilder
import com.evtanix.social.core.SocialRuntime
import com.evtanix.social.core.TextContent
import com.evtanix.social.core.WebpageContent
import java.io.File

object DdShare : DdBase<ShareBuilder>() {


    /**
     * Returns null when the file is null or does not exist. Below API 24, or when the config has
     * no FILE_PROVIDER entry, a plain file URI is used. Otherwise the configured FileProvider
     * authority yields a content URI, and read permission is granted to the receiving app's
     * package.
     */
    private fun toFileUri(file: File?): Uri? {
        file?.takeIf { it.exists() }?.let {
            return SocialRuntime.application.let { context ->
                if (Build.VERSION.SDK_INT < 24) {
                    Uri.fromFile(it)
                } else {
                    if (TextUtils.isEmpty(SocialRuntime.config["FILE_PROVIDER"])) {
                        Uri.fromFile(it)
                    } else {
                        FileProvider.getUriForFile(context, SocialRuntime.config["FILE_PROVIDER"] ?: "", it).apply {
                         //7.0以上需要添加临时读取权限
                            context.grantUriPermission("com.alibaba.android.rimet", this, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                    }
                }
            }
        }
        return null
    }


    /**
     * Any response reaching here already had error code 0, so it is reported as success.
     */
    override fun handleResp(resp: BaseResp) = callback?.onSuccess(Bundle.EMPTY) ?: Unit

    override fun process(data: ShareBuilder): BaseReq? {
        return SendMessageToDD.Req().apply {
            mMediaMessage = DDMediaMessage().apply {
                when (val content = data.content) {
                    is TextContent -> mMediaObject = DDTextMessage().apply {
                        mText = content.text
                    }
                    is ImageContent -> mMediaObject = content.source.let { image ->
                        var message = DDImageMessage()
                        // Sources are tried in order: a URL string first, then a URI (shared as
                        // the file behind it), then a bitmap. A message with none of them set is
                        // sent as it is.
                        if (image.toUrlString() != null) {
                            message.mImageUrl = image.toUrlString()
                        } else if (image.toUri() != null) {
                            message.mImageUri = toFileUri(image.toFile())
                        } else if (image.toBitmap() != null) {
                            message = DDImageMessage(image.toBitmap())
                        }
                        message
                    }
                    is WebpageContent -> {
                        mMediaObject = DDWebpageMessage().apply {
                            mUrl = content.url
                        }

                        // Title, description and thumbnail are set on the media message itself,
                        // and only for webpage content.
                        mTitle = data.title
                        mContent = data.description
                        mThumbUrl = data.thumbUrl
                        mThumbData = data.thumbData
                    }
                    else -> {
                        // Unsupported content fails the callback and returns null, so DdBase sends
                        // nothing.
                        callback?.onFailure(3, "无法处理的message")
                        return null
                    }
                }
            }
        }
    }

    override fun getSupportedTypes(): Array<String> = arrayOf("dd_share")
}
