/*
 * Sends the organization follow or unfollow request and reports plain success or failure to a
 * callback.
 */
package com.belvodex.ths.radar.util

import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.radar.bean.RadarCompanyConcernRequest
import com.belvodex.ths.radar.net.ApiRadar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 雷达model
 */
object RadarModel {

    /**
     * 机构关注/取消关注
     */
    fun focusRequest(
        request: RadarCompanyConcernRequest,
        viewModelScope: CoroutineScope,
        callback: ((Boolean) -> Unit)
    ) {
        viewModelScope.launch {
            // The blocking execute call runs on the IO dispatcher, and any exception is logged and
            // turned into null.
            val result = withContext(Dispatchers.IO) {
                try {
                    ApiRadar.getService().companyConcern(
                        request
                    ).execute().body()
                } catch (e: Exception) {
                    LogUtils.printStackTrace(e)
                    null
                }
            }
            // Runs back on the caller's scope context. It passes false for a thrown call, a null
            // body (Retrofit gives one for non-2xx responses) or an unsuccessful result.
            callback(result != null && result.success())
        }
    }
}
