/*
 * Exposes the hot-company list as read-only LiveData. refresh() starts a coroutine that runs a
 * blocking request on the IO dispatcher and posts the result. A failure of any kind posts an empty
 * list, so observers always get a list. dpToPx is a separate pixel-conversion helper.
 */
package com.belvodex.ths.radar.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.bean.RadarCompanyBean
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.radar.net.ApiRadar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RadarFirstPageViewModel: BaseViewModel() {

    /**
     *  热点公司数据
     */
    private var mutableHotCompanyList = MutableLiveData<List<RadarCompanyBean>>()
    val hotCompanyList: LiveData<List<RadarCompanyBean>> = mutableHotCompanyList

    /**
     * 获取热门公司列表
     */
    private fun requestHotList(){
        this.viewModelScope.launch {
            // execute() blocks, so it runs on IO. An exception is logged and becomes null.
            val hotData = withContext(Dispatchers.IO){
                try {
                    ApiRadar.getService().getHotList().execute().body()
                } catch (e: Exception) {
                    LogUtils.printStackTrace(e)
                    null
                }
            }
            // A null body or success() returning false both post an empty list, so observers see
            // the list cleared rather than old data.
            if (hotData == null || !hotData.success()) {
                mutableHotCompanyList.postValue(emptyList())
            } else {
                // A null list inside a successful response also becomes an empty list.
                mutableHotCompanyList.postValue(hotData.data.list?:emptyList())
            }
        }
    }


    fun refresh() {
        requestHotList()
    }

    fun dpToPx(context: Context?, dpValue: Float): Int {
        var scale = 1.0f
        if(null != context && null != context.resources && null != context.resources.displayMetrics){
            scale = context.resources.displayMetrics.density
        }
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28. Without a context, the density
        // is taken as 1.
        return (dpValue * scale + 0.5f).toInt()
    }

}
