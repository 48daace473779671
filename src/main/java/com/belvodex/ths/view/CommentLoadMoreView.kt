/*
 * Supplies the footer that a BaseRecyclerViewAdapterHelper list shows while it loads further
 * pages. getRootView inflates one footer layout. The four getters each pick one view out of that
 * layout: loading, loaded, no more data and failed. The base class switches among these four
 * views, so all four ids must exist in the inflated layout.
 */
package com.belvodex.ths.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodex.ths.R
import com.belvodex.ths.databinding.BrvahQuickViewLoadMoreBinding

/**
 * 评论回复列表底部的加载更多
 */
class CommentLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View =
        BrvahQuickViewLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
