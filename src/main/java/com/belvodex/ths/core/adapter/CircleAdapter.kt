/*
 * Fills the rows of a pull-to-refresh circle list. A recycled row keeps its view binding in the
 * root view's tag, so a row is inflated only when no binding is found there. Each row gets the
 * circle name here; the rest of the row is handed to bindItemView along with the action listener,
 * the mode and the added id.
 */
package com.belvodex.ths.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.core.bean.CircleBean
import com.belvodex.ths.databinding.ViewSocialCircleItemBinding

/**
 * 圈子列表：focusType 0 为关注模式，1 为添加模式（addId 为已添加的圈子）
 */
class CircleAdapter(context: Context, private val focusType: Int = 0) : PullToRefreshAdapter<CircleBean>(context) {

    /**
     * Stays -1 until setAddId is called, and is passed unchanged to bindItemView for every row.
     */
    private var addId = -1
    private var circleActionListener: CircleActionListener? = null

    fun setAddId(addId: Int) {
        this.addId = addId
    }

    fun setOnCircleActionListener(listener: CircleActionListener) {
        circleActionListener = listener
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView?.tag is ViewSocialCircleItemBinding) {
            convertView.tag as ViewSocialCircleItemBinding
        } else {
            ViewSocialCircleItemBinding.inflate(LayoutInflater.from(mContext), parent, false).also { it.root.tag = it }
        }
        // A position outside the data list still returns the row, but leaves it as it was bound
        // before.
        if (position >= 0 && position < dataList.size) {
            val bean = dataList[position]
            binding.tvCircleName.text = bean.circleName
            bindItemView(bean, binding, circleActionListener, focusType, addId)
        }
        return binding.root
    }
}
