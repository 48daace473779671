/*
 * Fetches the content to edit by id and returns the response body, or null if the call throws.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.core.bean.ContentDetail

internal suspend fun fetchContentDetail(id: String): BaseModel<ContentDetail>? {
    return try {
        // execute() runs synchronously on the caller's thread.
        RetrofitClient.getBaseApi().getContentEditQuery(id).execute().body()
    } catch (e: Exception) {
        LogUtils.printStackTrace(e)
        null
    }
}
