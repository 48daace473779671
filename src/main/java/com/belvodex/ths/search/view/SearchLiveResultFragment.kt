/*
 * Shows paged live-stream search results in the article result layout. Listing, paging, the empty
 * state and errors follow SearchLiveResultViewModel through searchLiveResultModel. A tapped row
 * goes to selectItem, and the model's jumpRoomId opens the landscape live page. Booking runs here:
 * after a login check and a confirm dialog it calls setLiveYuYue, and on success it flips the
 * bean's flag and the button in place.
 */
package com.belvodex.ths.search.view

import android.view.View
import app.listener2.OnContentDisplayListener
import app.listener2.OnViewTextClickListener
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.search.R
import com.belvodex.ths.search.bean.LiveYuYueRequest
import com.belvodex.ths.search.databinding.SearchFragmentSearchResultArticleBinding
import com.belvodex.ths.search.net.ApiSearch
import com.belvodex.ths.search.viewmodel.SearchLiveResultViewModel
import com.belvodex.ths.video.utils.LiveBookingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil

/**
 * 直播搜索结果：点击进入直播间，未开始的直播可预约；与资讯结果同一布局，不显示筛选
 */
class SearchLiveResultFragment :
    BaseMvvmFragment<SearchFragmentSearchResultArticleBinding, SearchLiveResultViewModel>(),
    OnViewTextClickListener {

    /** 推荐词的点击事件 */
    var onStringClickListener: OnContentDisplayListener? = null

    override fun initViews() {
        val model = viewModel.searchLiveResultModel
        val resultAdapter = SearchLiveResultAdapter(requireContext())
        resultAdapter.onItemClick = { viewModel.selectItem(it) }
        resultAdapter.onBookingClick = { bean, bookingView ->
            val context = bookingView.context
            if (!LiveBookingHelper.goToLoginIfNotLoggedIn(context)) {
                // lateinit lets the confirm callback dismiss the dialog that createSubscribeDialog
                // is still building.
                lateinit var dialog: NormalDialog
                dialog = LiveBookingHelper.createSubscribeDialog(context, bean.subscribeFlag) {
                    dialog.dismiss()
                    // lifecycleScope cancels the request if the fragment's lifecycle is destroyed
                    // first.
                    lifecycleScope.launch {
                        val result = withContext(Dispatchers.IO) {
                            try {
                                ApiSearch.getApiSearchService()
                                    .setLiveYuYue(LiveYuYueRequest().apply { roomId = bean.roomId }).execute().body()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Any failure becomes null and is reported as net_unavailable
                                // below.
                                null
                            }
                        }
                        if (result != null && result.success()) {
                            // The list is not reloaded; only this bean and this button change.
                            bean.subscribeFlag = !bean.subscribeFlag
                            SearchLiveResultAdapter.updateBooking(bookingView, bean.subscribeFlag)
                        }
                        // The toast shows the server's msg even when success() is false. With no
                        // response it shows net_unavailable.
                        ToastUtil.showToast(context, result?.msg ?: getString(R.string.net_unavailable), 1)
                    }
                }
                dialog.show()
            }
        }
        // Hidden because this fragment shares the article result layout.
        viewBinding.timeSortBinding.root.setVisible(false)
        viewBinding.pullToRefreshPage.apply {
            setAdapter(resultAdapter)
            setOnRefreshListener { action ->
                when (action) {
                    1 -> viewModel.refresh()
                    2 -> viewModel.loadNextPage()
                }
            }
        }
        model.dataList.observe(this) { resultAdapter.replaceAll(it) }
        model.listMode.observe(this) { viewBinding.pullToRefreshPage.setMode(it) }
        model.refreshComplete.observe(this) { viewBinding.pullToRefreshPage.onRefreshComplete() }
        model.showNoData.observe(this) {
            showResultNoData(this, viewBinding.noDataContainer, viewBinding.pullToRefreshPage, it) { onStringClickListener }
        }
        model.errorMessage.observe(this) { ToastUtil.showToast(context, it, 1) }
        model.jumpRoomId.observe(this) {
            // Only the room id is passed to the live page.
            ARouter.getInstance().build("/video/video_landscape_activity")
                .withInt("roomId", it.roomId)
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .navigation(context)
        }
    }

    override fun onViewText(view: View?, text: String) {
        viewModel.search(text)
    }
}
