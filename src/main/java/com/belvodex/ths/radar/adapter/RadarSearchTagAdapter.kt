/*
 * Shows each tag string as the text of one item.
 */
package com.belvodex.ths.radar.adapter

import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.radar.databinding.RadarSearchTagItemBinding

/**
 * 公司标签（上市板块、500强）
 */
class RadarSearchTagAdapter : BaseRecycleViewAdapter<String, RadarSearchTagItemBinding>() {

    /**
     * Swaps in the given list, null included, without making any notify call of its own.
     */
    fun setData(list: List<String>?) {
        dataList = list
    }

    override fun bindItem(viewBinding: RadarSearchTagItemBinding, data: String, index: Int) {
        viewBinding.tvTag.text = data
    }
}
