/*
 * Shows a paged topic list for one module inside a pull-to-refresh page. createPresenter builds
 * the presenter from the "moduleId" extra and starts at page 1. After that, onRefresh moves
 * currentPage and passes it to the presenter's removeItem. The same adapter instance serves the
 * page for the whole life of the activity.
 */
package com.belvodex.ths.core.ui.index.topic

import android.annotation.SuppressLint
import butterknife.BindView
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage
import com.belvodex.ths.core.adapter.TopicListAdapter
import com.belvodex.ths.core.pesenter.PagedListPresenter
import com.belvodex.ths.core.pesenter.TopicPresenter
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshActivity

class TopicActivity : PullToRefreshActivity<TopicPresenter, ItemBean>() {
    @BindView(R.id.pull_to_refresh_page)
    @JvmField
    @SuppressLint("NonConstantResourceId")
    var vPullToRefreshPage: PullToRefreshPage<ItemBean>? =
        null
    private val topicListAdapter = TopicListAdapter(this)

    // 1: reload from the first page, 2: load the next page
    override fun onRefresh(requestReason: Int) {
        // Reason 1 always passes page 1. With currentPage at 3, reason 2 makes it 4 and passes 4.
        // Any other code changes nothing.
        if (requestReason == 1) {
            vPullToRefreshPage?.requestTimeBefore = System.currentTimeMillis()
            currentPage = 1
            (mPresenter as PagedListPresenter<ItemBean>?)?.removeItem(currentPage)
        }
        if (requestReason == 2) {
            ++currentPage
            (mPresenter as PagedListPresenter<ItemBean>?)?.removeItem(currentPage)
        }
    }

    override fun createAdapter(): PullToRefreshAdapter<ItemBean> {
        return topicListAdapter
    }

    override fun createPresenter(): TopicPresenter? {
        // The extra must be present and stored as an Int, because the non-null cast has no
        // fallback.
        var moduleId: Int = intent.extras?.get("moduleId") as Int
        currentPage = 1
        return TopicPresenter(moduleId)
    }

    override fun onResume() {
        super.onResume()
        // Redraws every row from the adapter's current items each time the screen comes back to
        // the foreground.
        topicListAdapter.notifyDataSetChanged()
    }

}
