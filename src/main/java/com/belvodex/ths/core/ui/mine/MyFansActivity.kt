/*
 * Shows the signed-in user's fans in a pull-to-refresh page fed by MyFansViewModel. Pull action 1
 * puts the page back in mode 3 and restarts from the first page, and action 2 asks for the next
 * page. The fansList observer replaces the whole adapter list and ends the spinner. The noMoreData
 * observer sets mode 1 or 3 and the no-more footer.
 */
package com.belvodex.ths.core.ui.mine

import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.adapter.FansListAdapter
import com.belvodex.ths.databinding.ActivitySocialFansBinding

/**
 * 我的粉丝：分页列表，每行可关注/回关，点击进入用户主页。
 */
@Route(path = "/social/fans")
class MyFansActivity : BaseMvvmActivity<ActivitySocialFansBinding, MyFansViewModel>() {

    private lateinit var fansListAdapter: FansListAdapter

    override fun getTitleBarStruct(): TitleBarStruct {
        return TitleBarStruct().apply {
            title = resources.getString(R.string.my_fans_title)
        }
    }

    override fun initView() {
        viewBinding.pullRefreshIndexPage.apply {
            fansListAdapter = FansListAdapter(context)
            setAdapter(fansListAdapter)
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
        viewModel.fansList.observe(this) { list ->
            viewBinding.pullRefreshIndexPage.showNoDataView(list.isEmpty())
            fansListAdapter.replaceAll(list)
            fansListAdapter.notifyDataSetChanged()
            viewBinding.pullRefreshIndexPage.onRefreshComplete()
        }
        // Once an empty page sets noMoreData, only a refresh puts the page back into mode 3.
        viewModel.noMoreData.observe(this) { noMore ->
            viewBinding.pullRefreshIndexPage.setMode(if (noMore) 1 else 3)
            viewBinding.pullRefreshIndexPage.showNoMoreView(noMore)
        }
    }
}
