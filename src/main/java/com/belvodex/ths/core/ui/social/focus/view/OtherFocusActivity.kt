/*
 * Shows another user's follow list in a pull-to-refresh page fed by OtherFocusViewModel. initView
 * first hands the "userId" extra to the view model and then installs the adapter, whose refresh
 * listener calls refresh or loadNextPage. Last, it observes followList, pullDownComplete and
 * refreshTimeComplete.
 */
package com.belvodex.ths.core.ui.social.focus.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.adapter.FansListAdapter
import com.belvodex.ths.core.bean.FansBean
import com.belvodex.ths.core.ui.social.focus.viewModel.OtherFocusViewModel
import com.belvodex.ths.databinding.ActivitySocialFansBinding

@Route(path = "/social/other_focus")
class OtherFocusActivity : BaseMvvmActivity<ActivitySocialFansBinding, OtherFocusViewModel>(){

    override fun getTitleBarStruct(): TitleBarStruct {
        val titleBarStruct = TitleBarStruct()
        titleBarStruct.rightVisible = true
        titleBarStruct.title = resources.getString(R.string.social_focus_title)
        return titleBarStruct
    }

    private lateinit var fansListAdapter: FansListAdapter

    override fun initView() {
        requestFocusUser()
        setupAdapter()
        observeViewModel()

    }

    private fun requestFocusUser() {
        val userId = intent.getStringExtra("userId")
        // A missing or empty extra leaves the view model without a user id.
        if(!userId.isNullOrEmpty()){
            val viewModel: OtherFocusViewModel = viewModel
            viewModel.setUserId(userId)
        }

    }



    //适配器
    private fun setupAdapter() {
        viewBinding.pullRefreshIndexPage.apply {
            fansListAdapter = FansListAdapter(this.context)
            setAdapter(fansListAdapter)
            setOnRefreshListener { action ->
                when (action) {
                    // Action 1 is a pull-down refresh that stamps the request time and sets mode 3
                    // before refreshing, and action 2 loads the next page.
                    1 -> {
                        setRequestTimeBefore(System.currentTimeMillis())
                        setMode(3)
                        viewModel.refresh()
                    }

                    2 -> {
                        viewModel.loadNextPage()
                    }
                }
            }
        }
    }

    //观察者设置
    private fun observeViewModel() {
        val viewModel: OtherFocusViewModel = viewModel
        viewModel.followList.observe(this) { newlist ->
            showFocusList(this,newlist)
        }
        // Here pullDownComplete drives the load mode, while refreshTimeComplete only ends the
        // refresh.
        viewModel.pullDownComplete.observe(this) { complete ->
            applyLoadMode(this,complete)
        }
        viewModel.refreshTimeComplete.observe(this) { complete ->
            finishRefreshing(this,complete)
        }
    }

    //显示关注列表
    private fun showFocusList(activity: OtherFocusActivity,newlist: List<FansBean>?) {

        val pullRefreshPage = activity.viewBinding.pullRefreshIndexPage
        // The no-data view follows the list, and the list is still passed to replaceAll even when
        // it is null or empty.
        val noData: Boolean = newlist.isNullOrEmpty()
        pullRefreshPage.showNoDataView(noData)
        val adapter = activity.fansListAdapter
        adapter.replaceAll(newlist)
    }

    private fun applyLoadMode(activity: OtherFocusActivity, complete: Boolean) {
        activity.viewBinding.apply {
            // The refresh indicator is stopped first either way. Then true means no more pages,
            // giving mode 1 and the no-more footer, and false restores mode 3.
            pullRefreshIndexPage.onRefreshComplete()
            pullRefreshIndexPage.setMode(if (complete) 1 else 3)
            pullRefreshIndexPage.showNoMoreView(complete)
        }
    }

    private fun finishRefreshing(activity: OtherFocusActivity,complete: Boolean) {
        // The value is ignored, so every emission stops the refresh indicator.
        activity.viewBinding.pullRefreshIndexPage.onRefreshComplete()
    }
}
