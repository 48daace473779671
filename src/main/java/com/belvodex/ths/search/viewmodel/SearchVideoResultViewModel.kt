/*
 * Drives a paged video search screen by storing the query text and page number, fetching pages off
 * the main thread and publishing the list, loading flags, empty state and toasts through
 * searchVideoResultModel. search() must run first, because request() only fetches while searchText
 * is non-empty. The later page calls reuse that text and curPage. Item actions first pass a
 * network check and a bounds check on the current list; comment, like and detail actions also pass
 * through SearchHelper.requireLogin. Like requests additionally need a logged-in user service.
 */
package com.belvodex.ths.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.service.IUserInfoService
import com.belvodex.ths.base.utils.NetworkUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.search.R
import com.belvodex.ths.search.bean.LikeRequestBean
import com.belvodex.ths.search.bean.SearchVideoBean
import com.belvodex.ths.search.bean.SearchVideoResultData
import com.belvodex.ths.search.model.SearchVideoResultModel
import com.belvodex.ths.search.net.ApiSearch
import com.belvodex.ths.search.util.SearchHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchVideoResultViewModel : BaseViewModel() {
    private var searchText: String? = null
    private var typeSortIndex: Int = 0
    companion object {
        /**
         * Page size sent with every search request.
         */
        const val PAGE_SIZE: Int = 20
    }

    private var totalSize = 0

    val searchVideoResultModel: SearchVideoResultModel = SearchVideoResultModel()

    /**
     * One-based page index: page 1 replaces the list, higher pages are appended to it.
     */
    private var curPage: Int = 1

    /**
     * 点击了某条视频
     */
    fun onItemClick(position: Int) {
        if (!checkNetwork()) return
        val list = searchVideoResultModel.dataList.value
        // Returns when the list is null or empty or the position falls outside 0..size-1.
        if (list.isNullOrEmpty() || position < 0 || position > list.size - 1) return
        SearchHelper.jumpToItem(SearchHelper.toItemFromVideo(list[position]))
    }

    /**
     * 请求加载下一页
     */
    fun loadNextPage() {
        if (!checkNetwork()) return
        // Incremented before request() so the fetch reads the new page; after page 1 this asks for
        // page 2, whose items are appended.
        curPage += 1
        request()
    }

    /**
     * 刷新
     */
    fun refresh() {
        if (!checkNetwork()) return
        // Back to page 1 so request() replaces the list instead of appending.
        curPage = 1
        //设置初始状态
        searchVideoResultModel.loadMoreState.value = 3
        request()
    }

    /**
     * 点击评论
     */
    fun onCommentClick(position: Int) {
        if (!checkNetwork()) return
        val list = searchVideoResultModel.dataList.value
        if (list.isNullOrEmpty() || position < 0 || position > list.size - 1) return
        // The jump only happens when requireLogin returns false; the item is marked so the target
        // opens at its comments.
        if (!SearchHelper.requireLogin(getContext())) {
            val data = SearchHelper.toItemFromVideo(list[position])
            data.isJumpComment = true
            SearchHelper.jumpToItem(data)
        }
    }

    /**
     * 点赞
     */
    fun onLikeClick(position: Int) {
        if (!checkNetwork()) return
        val list = searchVideoResultModel.dataList.value
        if (list.isNullOrEmpty() || position < 0 || position > list.size - 1) return
        if (SearchHelper.requireLogin(getContext())) return
        val data = list[position]
        val articleId = data.articleId
        if (articleId.isNullOrEmpty()) return
        // requestLike returns null when no user service is found, nobody is logged in or the call
        // throws, so the toast and likeFlag toggle happen only for a successful response.
        viewModelScope.launch {
            val result = requestLike(articleId)
            result?.apply {
                if (success()) {
                    searchVideoResultModel.toastMessage.value = result.msg
                    data.likeFlag = !data.likeFlag
                }
            }
            // The list is assigned back in every case so observers of dataList get the item with
            // its changed likeFlag.
            searchVideoResultModel.dataList.value = list
        }
    }

    /**
     * 开始搜索
     */
    fun search(text: String) {
        if (!checkNetwork()) return
        //开始搜索时，先重置上一次的数据
        reset()
        searchText = text
        request()
    }

    /**
     * 点击详情
     */
    fun onDetailClick(position: Int) {
        if (!checkNetwork()) return
        val list = searchVideoResultModel.dataList.value
        if (list.isNullOrEmpty() || position < 0 || position > list.size - 1) return
        if (SearchHelper.requireLogin(getContext())) return
        val data = list[position]
        val articleId = data.articleId
        if (articleId.isNullOrEmpty()) return
        // Published only for a logged-in user and an item with a non-empty articleId.
        searchVideoResultModel.detailItem.value = SearchHelper.toItemFromVideo(data)
    }

    /**
     * 检查网络状态
     */
    private fun checkNetwork(): Boolean {
        // Besides the toast, loading is cleared and finishRefresh is set so indicators stop even
        // though no request starts; false makes the caller abort.
        if (!NetworkUtils.isNetworkAvailable()) {
            searchVideoResultModel.apply {
                //Toast
                toastMessage.value = getContext().resources.getString(R.string.net_unavailable)
                //Loading
                loading.value = false
                //finishRefresh
                finishRefresh.value = true
            }
            return false
        }
        return true
    }

    /**
     * 重置状态
     */
    private fun reset() {
        //重置类型下标
        typeSortIndex = 0
        searchText = null
        //重置数据
        searchVideoResultModel.apply {
            dataList.value = listOf()
            showEmpty.value = false
            //重置加载状态
            loadMoreState.value = 3
        }
        curPage = 1
    }

    private fun request() {
        val text = searchText
        // With null or empty text nothing is fetched and only finishRefresh is set true.
        if (!text.isNullOrEmpty())
            // Runs on Main because model values are assigned here; requestData moves the network
            // call to IO.
            viewModelScope.launch(Dispatchers.Main) {
                searchVideoResultModel.apply {
                    //加载中
                    loading.value = true
                }
                val result = requestData(text, curPage, PAGE_SIZE)
                //加载完毕
                searchVideoResultModel.loading.value = false
                //结束刷新或加载更多的动画
                searchVideoResultModel.finishRefresh.value = true
                // Stays true when result is null, so a failed request shows the empty state.
                var isEmpty = true
                result?.apply {
                    when {
                        //存在下一页
                        hasNextPage == true -> {
                            searchVideoResultModel.loadMoreState.value = 3
                        }
                        else -> {
                            searchVideoResultModel.loadMoreState.value = 1
                        }
                    }
                    val newList = mutableListOf<SearchVideoBean>()
                    // With 20 items shown and page 2 returning 20, newList holds 40; on page 1 old
                    // items are dropped.
                    if (curPage > 1) {
                        val list: List<SearchVideoBean>? = searchVideoResultModel.dataList.value
                        if (!list.isNullOrEmpty()) {
                            newList.addAll(list)
                        }
                    }
                    videoList?.apply {
                        newList.addAll(this)
                    }
                    // Every item, including ones from earlier pages, is tagged with the current
                    // search text.
                    for (data in newList) {
                        data.searchKey = text
                    }
                    searchVideoResultModel.dataList.value = newList
                    isEmpty = newList.isEmpty()
                }
                //在最外层赋值
                searchVideoResultModel.showEmpty.value = isEmpty
            }
        else searchVideoResultModel.finishRefresh.value = true
    }

    private suspend fun requestData(
        searchText: String,
        curPage: Int,
        pageSize: Int
    ): SearchVideoResultData? {
        var result: SearchVideoResultData? = null
        // Any exception is printed and swallowed, leaving result null.
        withContext(Dispatchers.IO) {
            try {
                val body: BaseModel<SearchVideoResultData>? =
                    ApiSearch.getApiSearchService().searchVideo(searchText, curPage, pageSize, true)
                        .execute().body()
                body?.apply {
                    // Only the payload is kept; a null body or null data gives null.
                    result = data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    private suspend fun requestLike(articleId: String): BaseModel<Any>? {
        // Without a user service or a logged-in user no network call is made and null is returned.
        val loginService =
            ProviderLookup.getProviderByPath("/service/user_info") as IUserInfoService?
        if (loginService == null || !loginService.isLoggedIn()) return null
        var result: BaseModel<Any>? = null
        withContext(Dispatchers.IO) {
            try {
                val requestBean =
                    LikeRequestBean(loginService.getUserId(), articleId.toLong())
                result = ApiSearch.getApiSearchService().likeArticle(requestBean)
                    .execute().body()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * No setup is needed at init; state starts from the field defaults.
     */
    override fun onInit() {
    }
}
