package com.belvodex.ths.search.model

import androidx.lifecycle.MutableLiveData

/**
 * 首页头部搜索的状态
 */
class FirstpageTitleBarModel {
    /** 是否显示热榜入口 */
    val showHotListIcon = MutableLiveData<Boolean>()

    /** 轮播的提示词 */
    val keyWordList = MutableLiveData<List<String>>()
}
