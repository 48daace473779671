/*
 * Square screen listing users, filtered by industry or identity, with a search entry. The
 * pull-to-refresh view reports refresh or load-more actions, which call the view model. The view
 * model sends back the list, filter labels and completion flags through LiveData. The adapter must
 * exist before observeViewModel runs, and the first refresh is started last.
 */
package com.belvodex.ths.core.ui.social.square.view

import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.core.adapter.FansListAdapter
import com.belvodex.ths.core.ui.social.square.viewModel.SocialSquareViewModel
import com.belvodex.ths.databinding.ActivitySocialSquareBinding

/**
 * 广场：按行业、身份筛选用户，可关注；右上角进入用户搜索
 */
@Route(path = "/square/square")
class SocialSquareActivity : BaseMvvmActivity<ActivitySocialSquareBinding, SocialSquareViewModel>() {

    /**
     * Set inside initView before the observers are attached, because the list observer uses it.
     */
    private lateinit var fansListAdapter: FansListAdapter

    override fun initView() {
        viewBinding.apply {
            back.setOnClickListener { onBackPressed() }
            ivSearch.setOnClickListener { viewModel.openSearch() }
            // 1 行业，2 身份
            tvIndustry.setOnClickListener { viewModel.openDialog(this@SocialSquareActivity, 1) }
            tvProfess.setOnClickListener { viewModel.openDialog(this@SocialSquareActivity, 2) }
            newsNodataRefreshIcon.setOnClickListener { viewModel.onReload() }
            pullToRefreshPage.apply {
                fansListAdapter = FansListAdapter(context)
                setAdapter(fansListAdapter)
                // 1 下拉刷新，2 加载下一页
                setOnRefreshListener { action ->
                    when (action) {
                        1 -> {
                            // A refresh stamps the current time and sets mode 3 before reloading.
                            setRequestTimeBefore(System.currentTimeMillis())
                            setMode(3)
                            viewModel.refresh()
                        }
                        2 -> viewModel.loadNextPage()
                    }
                }
            }
        }
        observeViewModel()
        viewModel.refresh()
    }

    private fun observeViewModel() {
        viewModel.squareList.observe(this) { list ->
            viewBinding.pullToRefreshPage.showNoDataView(list.isNullOrEmpty())
            fansListAdapter.replaceAll(list)
        }
        viewModel.industryName.observe(this) { viewBinding.tvIndustry.text = it }
        // A null identity label keeps the current text, while the industry label is always set.
        viewModel.positionName.observe(this) { if (it != null) viewBinding.tvProfess.text = it }
        viewModel.refreshTimeComplete.observe(this) { viewBinding.pullToRefreshPage.onRefreshComplete() }
        viewModel.pullDownComplete.observe(this) { complete ->
            viewBinding.pullToRefreshPage.setMode(if (complete) 1 else 3)
            viewBinding.pullToRefreshPage.showNoMoreView(complete)
        }
    }
}
