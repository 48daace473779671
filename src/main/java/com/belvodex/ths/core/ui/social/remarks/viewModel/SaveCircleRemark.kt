package com.belvodex.ths.core.ui.social.remarks.viewModel

import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.core.bean.SocialCirclePublishBean
import com.belvodex.ths.core.bean.SocialRemarkResponse

/**
 * Publishes a circle post for the current user id. Returns null on exception or when the response
 * has no body.
 */
private suspend fun saveCircleRemark(content: String, picture: String, type: Int, title: String, commentStatus: Boolean, model: RemarkViewModel): BaseModel<SocialRemarkResponse>?{
    try {
        // The first field is passed as null, and getUserId(model) supplies the author.
        val response = RetrofitClient.baseApi.publishCircle(SocialCirclePublishBean(
            null,
            content,
            picture,
            type,
            title,
            commentStatus,
            getUserId(model)
        )).execute()
        return response.body()
    }catch (e: Exception){
        LogUtils.printStackTrace(e)
    }
    return null
}
