/*
 * Lists hot searches from SearchHotViewModel in a RecyclerView and opens a tapped entry through
 * SearchHelper as an ItemBean. Both the more icon and the more text open the hot-list container
 * activity, the same route as the home search bar's hot icon. Row drawing is delegated to
 * YSHotListAdapter.bindHotItem.
 */
package com.belvodex.ths.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.search.R
import com.belvodex.ths.search.bean.SearchHotBean
import com.belvodex.ths.search.databinding.SearchFragmentSearchHotBinding
import com.belvodex.ths.search.util.SearchHelper
import com.belvodex.ths.search.viewmodel.SearchHotViewModel

/**
 * 热搜：点击打开条目，“更多”打开热榜
 */
class SearchHotFragment : BaseMvvmFragment<SearchFragmentSearchHotBinding, SearchHotViewModel>() {

    private val hotAdapter = HotAdapter()

    override fun initViews() {
        viewBinding.apply {
            contentListView.layoutManager = LinearLayoutManager(context)
            contentListView.adapter = hotAdapter
            hotMoreView.setOnClickListener { openHotList() }
            hotMoreTextView.setOnClickListener { openHotList() }
        }
        viewModel.searchHotModel.dataList.observe(this) {
            // Replaces the whole list and redraws every row.
            hotAdapter.dataList = it
            hotAdapter.notifyDataSetChanged()
        }
    }

    private fun openHotList() {
        ARouter.getInstance().build("/yshot/container_activity")
            .withTransition(R.anim.activity_right_in, R.anim.anim_no)
            .navigation(context)
    }

    private class HotAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var dataList: List<SearchHotBean> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.search_ys_hot_list_item, parent, false)
            // An anonymous holder is enough, because binding works on itemView rather than on held
            // fields.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = dataList[position]
            YSHotListAdapter.bindHotItem(holder.itemView, bean, position)
            // The listener is set on each bind, so a recycled row opens its current bean.
            holder.itemView.setOnClickListener { SearchHelper.jumpToItem(SearchHelper.toItemFromHot(bean)) }
        }

        override fun getItemCount(): Int = dataList.size
    }
}
