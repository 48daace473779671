/*
 * Loads pages of playback items for a module into an accumulating list and publishes them through
 * a VideoListState, and lets the user book or cancel a booking on an item. refresh starts again
 * from page 1 with an empty list, and loadNextPage moves to the following page. Both go through
 * request, which fetches off the main thread with requestPlaybackList and rolls the page back if
 * the fetch fails. curPage and mutableList are shared by these calls, so results are appended in
 * the order the calls complete. Cancelling a booking first asks for confirmation in a dialog, and
 * its callback removes the item from the caller's list once the server reports success.
 */
package com.belvodex.ths.core.ui.live.viewModel

import android.app.Activity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.LiveBean
import com.belvodex.ths.base.bean.LiveResponse
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.commonui.dialog.base.BaseDialog
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.core.model.ContentRepository
import com.belvodex.ths.core.ui.video.model.VideoListState
import com.belvodex.ths.core.ui.video.view.LiveVideoItemHelper
import com.belvodex.ths.databinding.LayoutVideoPlayerItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaybackListViewModel : BaseViewModel() {
    val videoModel = VideoListState()

    var curPage = 1
    var mutableList: MutableList<LiveBean> = mutableListOf()

    /**
     * Runs the network call synchronously on the IO dispatcher with a page size of 20. A null body
     * or any thrown exception yields null, which request treats as a failed page.
     */
    private suspend fun requestPlaybackList(page: Int, status: Int): LiveResponse? {
        return withContext(Dispatchers.IO) {
            try {
                val response =
                    ContentRepository.getInstance()
                        .getLiveListByModule(page, 20, status)
                        .execute()
                val body: BaseModel<LiveResponse>? = response.body()
                if (body != null) {
                    body.data
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun onInit() {}

    /**
     * 预约/取消预约
     */
    fun toggleBooking(activity: Activity, adapter: PullToRefreshAdapter<LiveBean>,
                      list: MutableList<LiveBean>, data: LiveBean,
                      viewBinding: LayoutVideoPlayerItemBinding) {
        // When checkLoginOrRedirect returns true, the method stops and no dialog is shown.
        if (UiHelper.checkLoginOrRedirect()) return
        // Items that are already booked get a confirmation dialog before cancelling, while
        // unbooked items open the booking dialog that updates the item's booking and date views.
        if (data.subscribeFlag) {
            val dialog = NormalDialog(context)
                .setLayoutId(R.layout.commonui_dialog_application)
                .setTitleText("取消当前预约")
                .setLeftText("取消")
                .setLeftTextColor(ResourcesCompat.getColor(context.resources, R.color.red, null))
                .setRightText("确定")
                .setRightTextColor(ResourcesCompat.getColor(context.resources, R.color.color_80000000, null))
                .setRightListener(CancelSubscribeCallback(data, list, adapter))
            // The dialog is skipped when the activity is already finishing.
            if (!activity.isFinishing) dialog.show()
        } else {
            LiveVideoItemHelper.showBookingDialog(data, viewBinding.tvVideoBooking, viewBinding.tvVideoDate,
                true, null)
        }
    }

    internal class CancelSubscribeCallback(
        private val bean: LiveBean,
        private val liveList: MutableList<LiveBean>,
        private val adapter: PullToRefreshAdapter<LiveBean>
    ) : BaseDialog.OnDialogClickListener() {
        override fun onClick(dialog: BaseDialog<*>?) {
            ContentRepository.getInstance()
                .bookLive(bean.roomId, if (bean.subscribeFlag) 0 else 1)
                .subscribe(CancelSubscribeObserver(liveList, bean, adapter))
        }

        private class CancelSubscribeObserver(
            private val liveList: MutableList<LiveBean>,
            private val bean: LiveBean,
            private val adapter: PullToRefreshAdapter<LiveBean>
        ) : BaseObserver<BaseModel<Any>>() {
            override fun dealOnNext(t: BaseModel<Any>?) {
                // The item is removed only when the response is non-null, successful and carries a
                // non-null msg. In any other case the list and adapter are left unchanged.
                if (t != null && t.success() && t.msg != null) {
                    liveList.remove(bean)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun refresh(moduleId: Int) {
        // The no-data flag is cleared here so a previous empty result does not persist after the
        // reset.
        videoModel.showNoData.value = false
        mutableList.clear()
        curPage = 1
        request(moduleId)
    }

    fun loadNextPage(moduleId: Int) {
        // The page is advanced before the request and rolled back by request() on failure, so the
        // next call asks for the failed page again.
        curPage += 1
        request(moduleId)
    }

    fun request(moduleId: Int) = viewModelScope.launch {
        val response = requestPlaybackList(curPage, moduleId)
        // Page 1 is never rolled back. For example, a failed request for page 3 sets curPage back
        // to 2.
        if (response == null && curPage > 1) {
            curPage -= 1
        }

        response?.list?.let {
            mutableList.addAll(it)
        }

        // Only an empty list shows the no-data state. A failed request returns null, so showNoData
        // keeps its previous value.
        if (response?.list?.size == 0) {
            videoModel.showNoData.value = true
        }

        // The same mutableList instance is posted each time, and refreshTimeComplete is set even
        // when the request failed, which ends the refresh state in either case.
        videoModel.dataList.value = mutableList
        videoModel.refreshTimeComplete.value = true
    }
}
