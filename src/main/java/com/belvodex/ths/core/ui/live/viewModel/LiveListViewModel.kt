/*
 * Loads live entries for one module page by page into a VideoListState. refresh and loadNextPage
 * set curPage, then request fetches that page on the IO dispatcher, appends it to mutableList and
 * posts the whole list with a completion flag.
 */
package com.belvodex.ths.core.ui.live.viewModel

import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.bean.LiveBean
import com.belvodex.ths.base.bean.LiveResponse
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.core.model.ContentRepository
import com.belvodex.ths.core.ui.video.model.VideoListState
import com.belvodex.ths.core.ui.video.view.LiveVideoItemHelper
import com.belvodex.ths.databinding.LayoutVideoPlayerItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveListViewModel : BaseViewModel() {

    var moduleId = 0

    val videoModel = VideoListState()

    var curPage = 1
    var mutableList = mutableListOf<LiveBean>()

    private suspend fun requestBookingList(page: Int, moduleId: Int): LiveResponse? {
        return withContext(Dispatchers.IO) {
            try {
                // execute() blocks, hence the IO dispatcher; each page asks for 20 items.
                val repos = ContentRepository.getInstance().getLiveListByModuleV2(page, 20, moduleId).execute()
                val model = repos.body() as BaseModel<LiveResponse>?
                model?.data
            } catch (e: Exception) {
                // Errors, or a missing body or data, give null, which request() treats as a failed
                // page.
                e.printStackTrace()
                null
            }
        }

    }

    fun loadNextPage() {
        // The page is advanced before the request and rolled back by request() on failure, so the
        // next load asks for the failed page again.
        curPage++
        request()
    }

    fun refresh() {
        videoModel.showNoData.value = false
        mutableList.clear()
        curPage = 1
        request()
    }

    fun bindVideoItem(data: LiveBean, viewBinding: LayoutVideoPlayerItemBinding) {
        // A true result stops here without showing the booking dialog.
        if (UiHelper.checkLoginOrRedirect()) return
        LiveVideoItemHelper.showBookingDialog(data, viewBinding.tvVideoBooking, viewBinding.tvVideoDate, true, null)
    }

    fun request() = viewModelScope.launch {
        val response = requestBookingList(curPage, moduleId)
        // Page 1 is never rolled back, so a failed refresh stays on page 1.
        if (response == null && curPage > 1) {
            curPage--
        }
        response?.let {
            it.list?.let { allList ->
                mutableList.addAll(allList)
            }
            // Only an empty list, not a null one, shows no-data, e.g. an empty page 3 after full
            // earlier pages.
            if (it.list?.size == 0) {
                videoModel.showNoData.value = true
            }
        }
        // Posted even on failure so the refresh state still completes.
        videoModel.dataList.value = mutableList
        videoModel.refreshTimeComplete.value = true
    }

    override fun onCleared() {
    }
}
