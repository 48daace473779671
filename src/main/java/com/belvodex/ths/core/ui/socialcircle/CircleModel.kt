/*
 * Wraps two blocking Retrofit calls, following or unfollowing a circle and fetching a page of the
 * circle list, on the IO dispatcher so no exception reaches the caller. Failures are logged and
 * become null, which onFocusClick reports as false.
 */
package com.belvodex.ths.core.ui.socialcircle

import android.content.Context

import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.core.bean.CircleBean
import com.belvodex.ths.core.bean.CircleFollowBean
import com.belvodex.ths.core.bean.CircleListResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CircleModel {
    // 关注操作类型
    private const val FOLLOW_OPERATE_TYPE = 1
    /**
     * Sent when the circle's followType is anything other than 0; a followType of 0 sends 1
     * instead.
     */
    private const val FOLLOWED_OPERATE_TYPE = -1


    /**
     * The callback runs after withContext returns, on the caller's dispatcher, with false for an
     * exception, a null body or success() returning false.
     */
    suspend fun onFocusClick(callback: (Boolean) -> Unit, data: CircleBean, context: Context) {
        val result = withContext(Dispatchers.IO) {
            return@withContext try {
                CircleFollowBean(
                    data.circleId, if (data.followType == 0) {
                        FOLLOW_OPERATE_TYPE
                    } else {
                        FOLLOWED_OPERATE_TYPE
                    }
                ).let {
                    // execute() blocks the calling thread, which is why this runs inside
                    // Dispatchers.IO.
                    RetrofitClient.getBaseApi().followCircleUser(it).execute().body()
                }
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
                null
            }
        }

        if (null != result && result.success()) {
            callback(true)
        } else {
            callback(false)
        }
    }

    /**
     * 请求圈子列表
     *
     * @param currentPage 当前页
     * @param type 圈子的类型
     */
    suspend fun requestList(currentPage: Int, type: Int): BaseModel<CircleListResponse>? {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                // LinkedHashMap keeps insertion order, so parameters go out as type, then page.
                val params: MutableMap<String, String> = LinkedHashMap()
                params["type"] = type.toString()
                params["page"] = currentPage.toString()
                RetrofitClient.getBaseApi().getMyCircleList(params).execute().body()
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
                null
            }
        }
    }
}
