/*
 * Shows a pull-to-refresh list of dated items that VisitModeViewModel supplies and
 * VisitNewsAdapter draws. initView sets up the list and its adapter before it subscribes to the
 * view model, so data from the view model arrives at a list that already has an adapter. Pull
 * gestures reach onRefresh, which calls refresh or loadMore. The LiveData results come back
 * through updateList, onLoadingChanged and onRefreshFinished.
 */
package com.belvodex.ths.core.ui.visit

import android.view.View
import android.widget.AbsListView

import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshExpandableListView
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.viewmodel.VisitModeViewModel
import com.belvodex.ths.databinding.ActivityVisitModeBinding

/**
 * 调研模式
 */
class VisitModeActivity : BaseMvvmActivity<ActivityVisitModeBinding, VisitModeViewModel>(),
    PullToRefreshExpandableListView.OnRefreshListener {

    /**
     * Copy of the rows last given to the list, kept so onScroll can look up a row by position;
     * updateList replaces its content on every update.
     */
    private val items: MutableList<ItemBean> = mutableListOf()

    override fun getTitleBarStruct(): TitleBarStruct = TitleBarStruct().apply {
        setTitle(resources.getString(R.string.app_name))
    }

    override fun initView() {
        initListView()
        observeViewModel()
    }

    private fun initListView() {
        val binding = viewBinding
        val adapter = VisitNewsAdapter(this)
        binding.pullToRefreshNewsPage.setOnRefreshListener(this)
        binding.pullToRefreshNewsPage.setAdapter(adapter)
        binding.pullToRefreshNewsPage.setOnItemClickListener { _, _, i, _ ->
            adapter.openDetail(i)
        }
        val listView = binding.pullToRefreshNewsPage.refreshableView
        // 默认隐藏顶部时间标题
        binding.clTimeContainer.visibility = View.GONE
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(absListView: AbsListView, i: Int) {
                // 不需要处理滚动状态
            }

            // The second argument is the first visible position: with 5 items and the first
            // visible at 2, the header shows the date label of items[2]. The size check skips
            // calls made before any data or after an empty update.
            override fun onScroll(absListView: AbsListView, id: Int, itemcount: Int, i2: Int) {
                if (items.size > id) {
                    val bean: ItemBean = items[id]
                    // 滚动时更新 TimeText
                    binding.tvTimeTitle.text = CommonUtils.formatTimeLabel(bean.signDate)
                }
            }
        })
    }

    /**
     * On null or empty input, items ends up empty and setItems is not called.
     */
    private fun updateList(list: List<ItemBean>?) {
        val binding = viewBinding
        val listView = binding.pullToRefreshNewsPage
        items.clear()
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
            listView.setItems(list)
        }
    }

    /**
     * A value of 1 records the request time and calls refresh, and 2 calls loadMore; any other
     * value does nothing.
     */
    override fun onRefresh(i: Int) {
        if (i == 1) {
            viewBinding.pullToRefreshNewsPage.setRequestTimeBefore(System.currentTimeMillis())
            viewModel.refresh()
        }
        if (i == 2) {
            viewModel.loadMore()
        }
    }

    fun observeViewModel() {
        viewModel.visitList().observe(this) { list -> updateList(list) }
        viewModel.loadingState().observe(this) { aBoolean -> onLoadingChanged(aBoolean) }
        viewModel.refreshState().observe(this) { aBoolean -> onRefreshFinished(aBoolean) }
    }

    /**
     * Ends any running pull animation, then sets both the list mode and the no-more footer from
     * the same flag.
     */
    private fun onLoadingChanged(loading: Boolean) {
        val ptr = viewBinding.pullToRefreshNewsPage
        ptr.onRefreshComplete()
        ptr.setMode(if (loading) 1 else 3)
        viewBinding.pullToRefreshNewsPage.showNoMoreView(loading)
    }

    private fun onRefreshFinished(refreshing: Boolean) {
        viewBinding.pullToRefreshNewsPage.onRefreshComplete()
    }
}
