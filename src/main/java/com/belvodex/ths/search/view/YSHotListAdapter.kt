/*
 * Binds the hot list's rows: each row shows its rank, title and heat text, and a tap reports the
 * adapter, the bean and its position to the one callback set through setBeanClickCallback. The row
 * binding sits in the companion, so it needs no adapter instance.
 */
package com.belvodex.ths.search.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.TextView
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.search.R
import com.belvodex.ths.search.bean.SearchHotBean

/**
 * 热榜列表：名次、标题、热度
 */
class YSHotListAdapter(context: Context) : PullToRefreshAdapter<SearchHotBean>(context) {

    private var beanClickCallback: BeanClickCallback? = null

    fun setBeanClickCallback(callback: BeanClickCallback) {
        beanClickCallback = callback
    }

    fun setData(list: List<SearchHotBean>) {
        replaceAll(list)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is rebound in full, including its click listener, so it never keeps the
        // previous bean.
        val view = convertView ?: LayoutInflater.from(mContext).inflate(R.layout.search_ys_hot_list_item, parent, false)
        val bean = dataList[position]
        bindHotItem(view, bean, position)
        view.setOnClickListener { beanClickCallback?.onBeanClick(this, bean, position) }
        return view
    }

    interface BeanClickCallback {
        fun onBeanClick(adapter: ListAdapter, bean: SearchHotBean, position: Int)
    }

    companion object {
        /**
         * 绑定一行热榜，热搜列表也用这一行
         */
        fun bindHotItem(view: View, bean: SearchHotBean, position: Int) {
            // The row layout must have tvRank, tvTitle and tvHotValue, or the !! calls throw.
            val rank = view.findViewById<TextView>(R.id.tvRank)!!
            // Ranks count from one: position 0 shows "1" and is selected, while position 3 shows
            // "4" and is not.
            rank.text = (position + 1).toString()
            // The first three ranks stand out in red.
            rank.isSelected = position < 3
            view.findViewById<TextView>(R.id.tvTitle)!!.text = bean.title
            view.findViewById<TextView>(R.id.tvHotValue)!!.text = bean.hotValueShowText
        }
    }
}
