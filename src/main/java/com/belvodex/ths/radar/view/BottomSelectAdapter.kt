/*
 * Adapter for a drop-down list. It shows a made-up "全部" entry at position 0, followed by the
 * province beans, so every data index is shifted by one. The row at selectedPosition gets a
 * visible check icon.
 */
package com.belvodex.ths.radar.view

import android.view.View
import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.radar.R
import com.belvodex.ths.radar.bean.RadarProvinceBean
import com.belvodex.ths.radar.databinding.RadarDropDownItemBinding

class BottomSelectAdapter: BaseRecycleViewAdapter<RadarProvinceBean, RadarDropDownItemBinding>() {


    /**
     * Counts the extra first row, so 0 means "全部" and data index i is at position i+1.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        // There is always one extra row, even when dataList is null.
        return if (null == dataList) 1 else dataList!!.size + 1
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (position == 0) {//拼接全部数据
            val all = RadarProvinceBean(null, null, "全部", "全部")
            holder.bind(all, position)
        }
        if(null != dataList){
            val lastIndex: Int = dataList!!.size - 1
            val checkIndex = position - 1
            // For position 0, checkIndex is -1 and fails this range check, so the "全部" binding
            // stays in place.
            if (checkIndex in 0..lastIndex) {
                val entityData = dataList!![checkIndex]
                holder.bind(entityData, position)
            }
        }

        // Visibility is set on every bind, since recycled holders can still carry the check state
        // of another row.
        val imgCheck = holder.itemView.findViewById<View>(R.id.iv_select)!!
        imgCheck.setVisible(position == selectedPosition)

    }

    /**
     * Redraws the whole list. selectedPosition is not reset here.
     */
    fun updateDataList(data: List<RadarProvinceBean>?){
        this.dataList = data
        this.notifyDataSetChanged()
    }

    override fun bindItem(viewBinding: RadarDropDownItemBinding, element: RadarProvinceBean, position: Int) {
        viewBinding.tvItem.text = element.label
    }

}
