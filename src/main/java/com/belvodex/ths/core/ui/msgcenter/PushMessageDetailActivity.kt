package com.belvodex.ths.core.ui.msgcenter

import android.text.TextUtils
import com.belvodex.ths.R
import com.belvodex.ths.commonui.core.BaseVBActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.bean.MessageDetail
import com.belvodex.ths.core.bean.PushMessageStruct
import com.belvodex.ths.databinding.ActivityWebPushMsgBinding

/**
 * 推送消息详情：extras "_push_message_detail"（MessageDetail，来自通知）或 "key_push_message_struct"
 * （PushMessageStruct，来自消息中心）。正文是网址时打开该网页，否则按 HTML 显示标题、引言与正文。
 */
class PushMessageDetailActivity : BaseVBActivity<ActivityWebPushMsgBinding>() {

    override fun getTitleBarStruct(): TitleBarStruct {
        return TitleBarStruct().apply {
            title = resources.getString(R.string.push_message_detail_title)
        }
    }

    override fun initView() {
        val detail = intent.getSerializableExtra("_push_message_detail") as? MessageDetail
        val struct = intent.getSerializableExtra("key_push_message_struct") as? PushMessageStruct
        val title = detail?.title ?: struct?.title ?: ""
        val intro = detail?.intro ?: struct?.intro ?: ""
        val content = detail?.content ?: struct?.content ?: ""
        if (content.startsWith("http://") || content.startsWith("https://")) {
            viewBinding.webView.loadUrl(content)
        } else {
            // Title and intro are HTML-escaped, but content is inserted as markup and keeps its
            // own tags.
            val html = "<h3>" + TextUtils.htmlEncode(title) + "</h3><p>" + TextUtils.htmlEncode(intro) + "</p>" + content
            viewBinding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }
}
