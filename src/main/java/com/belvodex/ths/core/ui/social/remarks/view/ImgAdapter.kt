/*
 * Binds image URL strings to picture cells. An empty string marks an "add" placeholder cell with
 * no close button. A non-empty string shows a rounded image with a close button. Close taps only
 * report the index and the whole list to onRemoveClickListener; the adapter does not remove the
 * item itself.
 */
package com.belvodex.ths.core.ui.social.remarks.view

import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.databinding.LayoutCluePictureItemBinding

@StabilityInferred(parameters = 0)
class ImgAdapter :
    BaseRecycleViewAdapter<String, LayoutCluePictureItemBinding>(){

    override fun bindItem(
        viewBinding: LayoutCluePictureItemBinding,
        data: String,
        index: Int
    ) {
        if(!TextUtils.isEmpty(data)){
            UiHelper.loadCornerImage(data, viewBinding.imgClue)
            viewBinding.imgAdd.visibility = View.GONE
            viewBinding.imgClose.visibility = View.VISIBLE
        } else {
            // A color resource is set as the image to fill the empty placeholder cell.
            viewBinding.imgClue.setImageResource(R.color.color_f4f4f4f)
            viewBinding.imgAdd.visibility = View.VISIBLE
            viewBinding.imgClose.visibility = View.GONE
        }
        viewBinding.imgClose.setOnClickListener {
            // Reports the index captured at the most recent bind of this cell.
            notifyRemove(this, index, it)
        }
    }

    var onRemoveClickListener: OnRemoveClickListener? = null

    interface OnRemoveClickListener {
        /**
         * 删除
         */
        fun onRemove(index: Int, dataList: List<String>)
    }

    private fun notifyRemove(adapter: ImgAdapter, position: Int, view: View) {
        // Nothing is reported when dataList is null or no listener is set.
        adapter.dataList?.let {
            adapter.onRemoveClickListener?.onRemove(position, it)
        }
    }
}
