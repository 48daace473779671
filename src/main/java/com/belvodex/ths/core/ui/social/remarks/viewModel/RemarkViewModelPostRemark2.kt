/*
 * Publishes the content and picture string as one SocialPublishBean in a synchronous request and
 * returns the response body.
 */
package com.belvodex.ths.core.ui.social.remarks.viewModel

import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.core.bean.SocialPublishBean
import com.belvodex.ths.core.bean.SocialRemarkResponse

internal suspend fun postRemark(content: String, picture: String): BaseModel<SocialRemarkResponse>? {
    return try {
        RetrofitClient.getBaseApi().publishContent(
            SocialPublishBean(
                content,
                picture
            )
        ).execute().body()
    } catch (e: Exception) {
        // Any thrown exception is logged and turned into null.
        LogUtils.printStackTrace(e)
        null
    }
}
