/*
 * Lists the users the current user follows, driven by OtherFocusViewModel. Pulls trigger refresh
 * or loadNextPage. followList switches between the list and the no-data layout, whose text leads
 * to the square. refreshTimeComplete and pullDownComplete both end the spinner. pullDownComplete
 * also sets mode 1 with the no-more footer when paging is complete, or mode 3 otherwise.
 */
package com.belvodex.ths.core.ui.social.focus

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.core.adapter.FansListAdapter
import com.belvodex.ths.core.bean.FansBean
import com.belvodex.ths.core.ui.social.focus.viewModel.OtherFocusViewModel
import com.belvodex.ths.databinding.FragmentFocusUserBinding

/**
 * 我的关注-用户：关注的用户列表（不带 userId 的关注列表即自己的）；没有关注时引导去广场
 */
class FocusUserFragment : BaseMvvmFragment<FragmentFocusUserBinding, OtherFocusViewModel>() {

    private lateinit var fansListAdapter: FansListAdapter

    override fun initViews() {
        viewBinding.focusPage.apply {
            fansListAdapter = FansListAdapter(context)
            setAdapter(fansListAdapter)
            // 1 下拉刷新，2 加载下一页
            setOnRefreshListener { action ->
                when (action) {
                    1 -> {
                        setRequestTimeBefore(System.currentTimeMillis())
                        setMode(3)
                        viewModel.refresh()
                    }
                    2 -> viewModel.loadNextPage()
                }
            }
        }
        viewBinding.gotoSquareText.setOnClickListener {
            ARouter.getInstance().build("/square/square")
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .navigation(context)
        }
        viewModel.followList.observe(this) { list -> showFocusList(list) }
        viewModel.refreshTimeComplete.observe(this) { viewBinding.focusPage.onRefreshComplete() }
        viewModel.pullDownComplete.observe(this) { complete ->
            viewBinding.focusPage.onRefreshComplete()
            viewBinding.focusPage.setMode(if (complete) 1 else 3)
            viewBinding.focusPage.showNoMoreView(complete)
        }
    }

    /**
     * False until the first onResume, which skips reloading because the list loads on creation.
     * Every later resume refreshes, so follows made elsewhere show up.
     */
    private var resumedOnce = false

    override fun onResume() {
        super.onResume()
        // 列表在创建时已加载；之后每次回到这里（如从广场关注后）重新加载
        if (resumedOnce) viewModel.refresh() else resumedOnce = true
    }

    private fun showFocusList(list: List<FansBean>?) {
        // A null list counts as empty and hides the list page behind the no-data layout.
        val noData = list.isNullOrEmpty()
        viewBinding.noDataLayout.visibility = if (noData) View.VISIBLE else View.GONE
        viewBinding.focusPage.visibility = if (noData) View.GONE else View.VISIBLE
        fansListAdapter.replaceAll(list)
    }
}
