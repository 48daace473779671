/*
 * Loads a paged list of live items for one tab and handles the booking control on each item.
 * refresh, loadMore and loadData all go through request, which fetches on the IO dispatcher, then
 * writes to videoModel on the main thread. The pages are appended to mutableList, which is shared
 * across calls and republished in full each time. Tapping booking on a subscribed item opens a
 * confirm dialog whose listener sends the booking call and, on success, removes the item from the
 * caller's list. Tapping booking on any other item is handed to LiveVideoItemHelper.
 */
package com.belvodex.ths.core.ui.video.viewModel

import android.app.Activity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.R
import com.belvodex.ths.YSApplication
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
import com.belvodex.ths.core.ui.video.VideoContract
import com.belvodex.ths.core.ui.video.model.VideoListState
import com.belvodex.ths.core.ui.video.view.LiveVideoItemHelper
import com.belvodex.ths.databinding.LayoutVideoPlayerItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

/**
 * 直播ViewModel
 */
class VideoBeanViewModel : BaseViewModel(), VideoContract.VideoListener {
    val videoModel = VideoListState()
    /**
     * The page number starts at 1. loadMore raises it, refresh resets it, and request lowers it
     * after a failed load.
     */
    private var curPage = 1
    var curTab: Int = -1
    /**
     * Holds every page loaded since the last refresh. The same instance is assigned to dataList
     * each time, so observers always receive one list object.
     */
    var mutableList: MutableList<LiveBean> = mutableListOf()

    private suspend fun requestData(): LiveResponse? {
        return withContext(Dispatchers.IO) {
            try {
                // Page size is fixed at 10 and curTab starts at -1 until a tab is assigned; any
                // exception, including a failed body, yields null so the caller treats it as a
                // failed load.
                ContentRepository.getInstance().getLiveListByStatus(curPage, 10, curTab)
                .execute().body()?.data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun onPositionSelected(position: Int) {
        showToast("position:$position")
    }

    private fun request() {
        viewModelScope.launch(Dispatchers.Main) {
            val response = requestData()
            // A page is rolled back only above 1, so it never drops below 1. For example, loadMore
            // moves 1 to 2, the load fails, and the page returns to 1.
            if (response == null) {
                if (curPage > 1) {
                    curPage -= 1
                }
                showToast("加载失败")
            }
            // A null response or a null list leaves mutableList unchanged, but the list is still
            // republished and the refresh is still marked complete.
            response?.apply {
                list?.run {
                    mutableList.addAll(this)
                }
            }
            videoModel.dataList.value = mutableList
            videoModel.refreshTimeComplete.value = true
            // the empty-list check runs on a second request
            if (requestData()?.list?.size == 0) {
                videoModel.showNoData.value = true
            }
        }
    }

    override fun loadMore() {
        // The page is advanced before the request and is rolled back by request() if that request fails.
        curPage += 1
        request()
    }

    override fun refresh() {
        // The no-data flag is cleared before the list and page are reset, so a previous empty
        // result is not shown during the reload.
        videoModel.showNoData.value = false
        mutableList.clear()
        curPage = 1
        request()
    }

    /**
     * Neither the page nor the list is reset, so the current page is fetched and appended to
     * whatever mutableList already holds.
     */
    override fun loadData() {
        request()
    }

    fun onBookingClick(
        activity: Activity,
        adapter: PullToRefreshAdapter<LiveBean>,
        list: MutableList<LiveBean>,
        data: LiveBean,
        viewBinding: LayoutVideoPlayerItemBinding
    ) {
        // When this check returns true, nothing else in the booking handler runs.
        if (UiHelper.checkLoginOrRedirect()) {
            return
        }
        if (data.subscribeFlag) {
            var mbDialog = NormalDialog(activity)
            mbDialog.setLayoutId(R.layout.commonui_dialog_application)
                .setTitleText("取消当前预约")
                .setLeftText("取消")
                .setLeftTextColor(
                    ResourcesCompat.getColor(
                        context.getResources(),
                        R.color.red,
                        null
                    )
                )
                .setRightText("确定")
                .setRightTextColor(
                    ResourcesCompat.getColor(
                        context.getResources(),
                        R.color.color_80000000,
                        null
                    )
                )
                .setRightListener(BookingDialogListener(data, list, adapter))

            // The dialog is not shown while the activity is finishing, because a dialog needs a
            // live window.
            if (!activity.isFinishing) {
                mbDialog.show()
            }
        } else {
            LiveVideoItemHelper.showBookingDialog(
                data, viewBinding.tvVideoBooking, viewBinding.tvVideoDate, true, null
            )
        }
    }

    fun showToast(msg: String) {
        ToastUtil.showToast(YSApplication.getApplication(), msg, 1000)
    }

    class BookingDialogListener(
        private val bean: LiveBean, private val list: MutableList<LiveBean>,
        private val adapter: PullToRefreshAdapter<LiveBean>
    ) : BaseDialog.OnDialogClickListener() {
        /**
         * The dialog is only built for items whose subscribeFlag is true, so this always sends 0
         * for the room.
         */
        override fun onClick(dialog: BaseDialog<*>?) {// 取消预约
            var repository = ContentRepository.getInstance()
            repository.bookLive(bean.roomId, if (!bean.subscribeFlag) 1 else 0)
                .subscribe(BookingResultObserver(list, bean, adapter))
        }

        class BookingResultObserver(
            private val list: MutableList<LiveBean>,
            private val bean: LiveBean,
            private val adapter: PullToRefreshAdapter<LiveBean>
        ) : BaseObserver<BaseModel<Any>>() {
            /**
             * The item is removed only when the model is non-null, success() holds and msg is
             * non-null. After removal, the adapter redraws the whole list.
             */
            override fun dealOnNext(model: BaseModel<Any>?) {
                if (null != model && model.success() && model.msg != null) {
                    list.remove(bean)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
