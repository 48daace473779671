/*
 * Fetches the editable detail of one content item by ID with a blocking Retrofit execute call, so
 * it must run off the main thread. Any exception is logged and becomes null.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.core.bean.ContentDetail

// 圈子笔记详情请求
fun circleRemarkDetailRequest(id: String?): BaseModel<ContentDetail>? {
    return try {
        // 根据内容 ID 请求圈子笔记详情
        RetrofitClient.getBaseApi().getContentEditQueryV1(id).execute().body()
    } catch (e: Exception) {
        LogUtils.printStackTrace(e)
        null
    }
}
