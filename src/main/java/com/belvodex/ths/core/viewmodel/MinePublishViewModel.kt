/*
 * Loads a paged list of posts from the base API into LiveData, and deletes single posts. refresh,
 * loadNextPage and onInit each set the shared page counter and then run the same loadPosts
 * coroutine. That coroutine fetches on the IO dispatcher and, back on the main thread, updates the
 * list, the refresh-finished flag and the end-of-list flag. When a later page fails, the counter
 * is stepped back so the same page is requested again.
 */
package com.belvodex.ths.core.viewmodel

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.core.bean.UserPostBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

class MinePublishViewModel : BaseViewModel() {
    private var _postList = MutableLiveData<List<UserPostBean>>()
    /**
     * Page number sent with the next request: it starts at FIRST_PAGE, goes up in loadNextPage, is
     * reset by refresh and goes down again when a later page fails.
     */
    private var currentPage = FIRST_PAGE
    private var _refreshTimeComplete = MutableLiveData<Boolean>()
    private var _pullDownComplete = MutableLiveData<Boolean>()

    /**
     * 刷新请求时间是否结束
     * @return [LiveData] 刷新时间是否结束
     */
    val refreshTimeComplete: LiveData<Boolean> = _refreshTimeComplete

    /**
     * 上拉是否结束
     * @return [MutableLiveData] 上拉是否结束
     */
    val pullDownComplete: MutableLiveData<Boolean> = _pullDownComplete

    /**
     * 获取用户发布列表
     * @return [LiveData] 获取用户发布列表
     */
    var postList: LiveData<List<UserPostBean>> = _postList

    private fun loadPosts() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    RetrofitClient.getBaseApi().getMyPostList(
                        hashMapOf(
                            Pair(
                                "page",
                                currentPage.toString()
                            )
                        )
                    ).execute().body()
                } catch (e: Exception) {
                    // Any exception is logged and becomes null, so a network error and an empty
                    // body take the same path below.
                    LogUtils.printStackTrace(e)
                    null
                }
            }

            // Set on every finished request, whatever the outcome, so the UI can stop its refresh
            // indicator.
            _refreshTimeComplete.value = true

            if (response == null) {
                // A failed request or empty body.
                dropFailedPage()
            } else {
                if (response.success()) {
                    if (currentPage == FIRST_PAGE) {
                        // Page one replaces the whole list, so a refresh discards every page
                        // loaded before it.
                        _postList.postValue(response.data.list)
                    } else {
                        // 在现有列表上追加下一页数据
                        @Suppress("UNCHECKED_CAST")
                        val oldValue = _postList.value as MutableList<UserPostBean>?
                        response.data.list?.let { oldValue?.addAll(it) }
                        // The next page is appended in place to the current list object, and that
                        // same object is posted again.
                        _postList.postValue(oldValue)
                    }

                    // If isHasNextPage is false, this posts true and the UI stops asking for more
                    // pages.
                    _pullDownComplete.value = !response.data.isHasNextPage
                } else {
                    // For example, if page 3 fails, currentPage drops back to 2.
                    dropFailedPage()
                    // An unsuccessful response also ends paging.
                    _pullDownComplete.value = true
                }
            }
        }
    }

    /**
     * A failed page clears the list only when it is the first page. For a later page the loaded
     * posts stay and the page number steps back.
     */
    private fun dropFailedPage() {
        if (currentPage == FIRST_PAGE) {
            _postList.postValue(arrayListOf())
        } else {
            currentPage--
        }
    }

    /**
     * 加载更多
     */
    fun loadNextPage() {
        // The page number goes up before the request and is rolled back when the request fails,
        // so the next call asks for the failed page again.
        currentPage++

        loadPosts()
    }

    fun refresh() {
        // Clears the end-of-list flag before restarting at page one, so loading more works again
        // after a refresh.
        _pullDownComplete.value = false
        currentPage = FIRST_PAGE

        loadPosts()
    }

    /**
     * 加载数据
     */
    override fun onInit() {
        // Loads whatever page currentPage holds, which is FIRST_PAGE on a new instance.
        loadPosts()
    }

    // 删除动态
    fun deleteDynamic(id: Int?, context: Context, delCallback: (del:Boolean) -> Unit) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    RetrofitClient.getBaseApi().deletePublish(linkedMapOf(
                        Pair("id",id.toString()),
                        Pair("type","1"))
                    ).execute().body()
                } catch (e: Exception) {
                    LogUtils.printStackTrace(e)
                    null
                }
            }

            response?.let {
                if (it.success()) {
                    ToastUtil.showToast(context, "删除成功", Toast.LENGTH_LONG)
                    // The callback gets true only for a successful response. A failed response, an
                    // exception or a null body all give false.
                    delCallback(true)
                } else {
                    ToastUtil.showToast(context, it.msg, Toast.LENGTH_LONG)
                    delCallback(false)
                }
            } ?: run {
                ToastUtil.showToast(context, response?.msg, Toast.LENGTH_LONG)
                delCallback(false)
            }
        }
    }

    fun onResultReceived(intent: Intent?) {
        // Refreshes only when the returned intent carries a non-empty "resultData" string. A null
        // intent or a missing extra does nothing.
        if (intent?.getStringExtra("resultData").isNullOrEmpty().not()) {
            refresh()
        }
    }

    companion object {
        private const val FIRST_PAGE = 1
    }
}
