/*
 * Supplies a placeholder row that takes no space. getItemView inflates the empty layout only when
 * no recycled view is given, hides the view, and never reads the item. setChannelInfo and
 * onModelIdChanged ignore their input.
 */
package com.belvodex.ths.core.ui.channelaction

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.core.bean.ChannelInfo
import com.belvodex.ths.core.contract.ChannelActionContract
import com.belvodex.ths.databinding.ViewIndexEmptyBinding

class EmptyItemView(
    private val mContext: Context,
    override var change: MutableLiveData<Boolean>,
) : ChannelActionContract {
    private lateinit var binding: ViewIndexEmptyBinding

    override fun setChannelInfo(channelInfo: ChannelInfo) {
    }

    override fun onModelIdChanged(modelId: Int) {
    }

    override fun getItemView(convertView: View?, itemModel: ItemBean): View {
        var mConvertView = convertView
        if (mConvertView == null) {
            mConvertView = View.inflate(mContext, R.layout.view_index_empty, null)
            binding = ViewIndexEmptyBinding.bind(mConvertView)
        }
        // Hidden on every call, including for recycled views, so a reused row never becomes
        // visible.
        mConvertView?.visibility = View.GONE
        return mConvertView!!
    }


}
