/*
 * Drives the home page title-bar search box: its rotating keyword list, whether the hot-list icon
 * shows, and opening the search page. The view model registers itself as a switch-config callback
 * in onCreate and removes itself in onDestroy, and config pushes update the icon flag.
 * onForeground fetches cue words on the IO dispatcher and publishes them on the main thread,
 * falling back to a single hint string. isHasData records which of those two cases is on screen,
 * and openSearch passes a keyword only when real words are showing.
 */
package com.belvodex.ths.search.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.bean.SwitchConfigBean
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.service.ISwitchConfigService
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.search.R
import com.belvodex.ths.search.bean.SearchKeyData
import com.belvodex.ths.search.model.FirstpageTitleBarModel
import com.belvodex.ths.search.net.ApiSearch
import app.callback.SwitchConfigCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *    desc : 首页头部搜索
 */
class FirstpageTitleBarSearchVM : BaseViewModel(), SwitchConfigCallback {

    private var isHasData = false

    val firstpageTitleBarModel = FirstpageTitleBarModel()

    /**
     * A failed lookup yields null, so every use goes through a safe call.
     */
    private val switchConfigService: ISwitchConfigService? by lazy {
        try {
            ARouter.getInstance().navigation(ISwitchConfigService::class.java)
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
            return@lazy null
        }
    }

    override fun onCreate() {
        super.onCreate()
        switchConfigService?.addConfigCallback(this)
        // With no service, the icon defaults to shown.
        firstpageTitleBarModel.showHotListIcon.value = switchConfigService?.isShowHomeHotListIcon() ?: true
    }

    override fun onDestroy() {
        super.onDestroy()
        switchConfigService?.removeConfigCallback(this)
    }

    override fun onSwitchConfig(configBean: SwitchConfigBean) {
        // postValue is accepted from any thread, and a null flag leaves the current value
        // unchanged.
        configBean.showHomeHotListIcon?.let {
            firstpageTitleBarModel.showHotListIcon.postValue(it)
        }
    }

    /**
     * Network errors, a null body and missing data all end in an empty list, which onForeground
     * treats the same as having no keywords.
     */
    private suspend fun requestKeyList(): List<String> {
        val keyList = arrayListOf<String>()
        withContext(Dispatchers.IO) {
            try {
                val res =
                    ApiSearch.getApiSearchService().getSearchKeyList().execute().body() as BaseModel<SearchKeyData>?
                val keyData = res?.data
                keyData?.dataList?.forEach { item ->
                    keyList.add(item.cueWord)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return keyList
    }

    /**
     * 进入后台
     */
    fun onBackground() {

    }

    /**
     * 进入前台
     */
    fun onForeground() {
        // Launched on Main so that assigning value directly is allowed, while requestKeyList
        // switches to IO for the call itself.
        viewModelScope.launch(Dispatchers.Main) {
            val list = requestKeyList()
            // Example: a fetch of ["a","b"] shows both words and sets isHasData to true, while an
            // empty fetch shows [hint] and sets it to false.
            firstpageTitleBarModel.keyWordList.value = if (list.isEmpty()) {
                isHasData = false
                listOf(hintText)
            } else {
                isHasData = true
                list
            }
        }
    }

    /**
     * 获取默认提示字样
     */
    private val hintText: String
        get() = getContext().resources.getString(R.string.search_please_input_word_to_search)

    /**
     * 默认提示字样
     */
    fun showDefaultHint() {
        // isHasData is cleared, so a tap after this call opens the search page without a keyword.
        isHasData = false
        firstpageTitleBarModel.keyWordList.value = listOf(hintText)
    }

    /**
     * 打开 搜索页面
     */
    fun openSearch(context: Context, position: Int) {
        //如果接口返回正确数据，则传入搜搜keyword
        var keyword: String? = null
        val list = firstpageTitleBarModel.keyWordList.value
        // Example: with list ["a","b"], position 1 and isHasData true, the keyword is "b";
        // position 5, or a hint-only list, leaves it null.
        if (!list.isNullOrEmpty() && position in list.indices && isHasData) {
            keyword = list[position]
        }
        (ProviderLookup.getProviderByPath("/service/ums") as IUmsService?)
            ?.onEvent("shouye", "\u641c\u7d22\u8f93\u5165\u6846", "\u9876\u90e8\u901a\u680f")
        // The keyword may be null, and the search page then opens with no preset word.
        ARouter.getInstance().build("/search/search_activity")
            .withTransition(R.anim.activity_right_in, R.anim.anim_no)
            .withString("key_search_key_word", keyword)
            .navigation(context)
    }
}
