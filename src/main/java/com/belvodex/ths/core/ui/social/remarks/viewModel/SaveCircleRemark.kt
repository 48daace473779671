package com.belvodex.ths.core.ui.social.remarks.viewModel

import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.core.bean.SocialCirclePublishBean
import com.belvodex.ths.core.bean.SocialRemarkResponse

/**
 * Publishes a circle post into the chosen circle. Returns null on exception or when the response
 * has no body.
 */
internal suspend fun saveCircleRemark(content: String, picture: String, type: Int, title: String, commentStatus: Boolean, model: RemarkViewModel): BaseModel<SocialRemarkResponse>?{
    try {
        // The first field (the content id) is null for a new post; the last is the chosen circle.
        val response = RetrofitClient.getBaseApi().postContent(SocialCirclePublishBean(
            null,
            content,
            picture,
            type,
            title,
            commentStatus,
            model.circleId
        )).execute()
        return response.body()
    }catch (e: Exception){
        LogUtils.printStackTrace(e)
    }
    return null
}
