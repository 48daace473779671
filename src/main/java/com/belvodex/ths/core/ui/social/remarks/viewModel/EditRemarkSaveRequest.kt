/*
 * Sends the edited content and picture string for an existing ID, wrapped in a SocialPublishBean,
 * through a blocking Retrofit call. It returns the parsed response body.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.core.bean.SocialPublishBean
import com.belvodex.ths.core.bean.SocialRemarkResponse

// 编辑圈子笔记保存请求：提交编辑内容到服务端
fun editRemarkSaveRequest(
    content: String?, picture: String?, id: String?
): BaseModel<SocialRemarkResponse>? {
    return try {
        // 构造 SocialPublishBean 并发送编辑保存请求
        RetrofitClient.getBaseApi().editContent(SocialPublishBean(content, picture, id)).execute().body()
    } catch (e: Exception) {
        // A thrown exception is logged and yields null, so callers have to treat null as a failed
        // save.
        LogUtils.printStackTrace(e)
        null
    }
}
