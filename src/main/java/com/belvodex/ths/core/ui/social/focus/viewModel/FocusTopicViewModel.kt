/*
 * Loads a paged list of topics from ContentRepository, converts each response into ItemBean rows
 * and publishes them through LiveData. refresh restarts from the first page, and loadNextPage
 * advances currentPage. Both set pullDownComplete to false and then call loadTopics. Its observer
 * merges each result into list and sets hasNextPage, and it sets pullDownComplete back to true on
 * success or error. onResume calls refresh, so the list reloads from page one on every resume.
 */
package com.belvodex.ths.core.ui.social.focus.viewModel

import android.webkit.URLUtil
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.core.bean.TopicResponse
import com.belvodex.ths.core.model.ContentRepository
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

@StabilityInferred(parameters = 0)
class FocusTopicViewModel : BaseViewModel() {
    /**
     * Holds the items accumulated across pages; topicList is given this same instance rather than
     * a copy.
     */
    var list = mutableListOf<ItemBean>()
    private val _topicList = MutableLiveData<MutableList<ItemBean>>()
    val topicList: LiveData<MutableList<ItemBean>> = _topicList

    private val _hasNextPage = MutableLiveData<Boolean>()
    val hasNextPage: LiveData<Boolean> = _hasNextPage

    private val _pullDownComplete = MutableLiveData<Boolean>()
    val pullDownComplete: MutableLiveData<Boolean> = _pullDownComplete

    var isInit = false

    var currentPage = FIRST_PAGE

    fun loadNextPage() {
        _pullDownComplete.value = false
        // The page number is raised before the request; onError lowers it again if this page
        // fails.
        currentPage++
        loadTopics()
    }

    fun refresh() {
        _pullDownComplete.value = false
        list.clear()
        currentPage = FIRST_PAGE
        loadTopics()
    }

    fun loadTopics() {
        requestTopicPage(currentPage).subscribe(object : Observer<TopicResponse> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(response: TopicResponse) {
                val topicItems = toItemBeans(response)

                // A first-page response replaces whatever the list holds, even when loadTopics is
                // called without refresh.
                if (currentPage == FIRST_PAGE) {
                    list.clear()
                }

                // An empty page adds nothing and leaves hasNextPage at its previous value.
                if (topicItems.isNotEmpty()) {
                    list.addAll(topicItems)
                    _hasNextPage.value = response.isHasNextPage
                }
                _pullDownComplete.value = true
                _topicList.value = list
                // Becomes true only after a response arrives; errors never set it.
                isInit = true
            }

            // On a first-page failure observers get an empty list; after a failed next-page load
            // the accumulated list is kept and currentPage steps back so the page is retried.
            override fun onError(e: Throwable) {
                if (currentPage == FIRST_PAGE) {
                    _topicList.value?.clear()
                    _topicList.postValue(ArrayList())
                } else {
                    currentPage--
                }
                _pullDownComplete.value = true
            }

            override fun onComplete() {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * 获取专题页面数据
     */
    fun requestTopicPage(page: Int): Observable<TopicResponse> {
        // 20 items per page
        return ContentRepository.getInstance().getTopicPage(page, 20)
    }

    fun toItemBeans(response: TopicResponse): List<ItemBean> {
        val itemBeans = mutableListOf<ItemBean>()
        for (it in response.list) {
            val itemBean = ItemBean()
            itemBean.title = it.getTopicName()
            itemBean.time = it.time
            itemBean.imgUrl = it.cover
            // Uses newUrl when URLUtil accepts it as a valid URL, otherwise falls back to url, for
            // example when newUrl is empty.
            itemBean.jumpUrl = if (URLUtil.isValidUrl(it.newUrl)) {
                it.newUrl
            } else {
                it.url
            }
            itemBean.articleNum = it.articleNum
            itemBean.id = it.topicId
            itemBean.likeFlag = it.isLikeFlag
            itemBean.updateFlag = it.isUpdateFlag
            itemBean.newsType = it.type
            itemBeans.add(itemBean)
        }
        return itemBeans
    }

    override fun onInit() {
    }

    companion object {
        private const val FIRST_PAGE = 1
    }
}
