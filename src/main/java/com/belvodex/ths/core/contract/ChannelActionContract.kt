/*
 * Lets the adapter treat every row kind alike. It hands each kind the channel through
 * setChannelInfo, watches change for reload signals, and asks getItemView for a row, passing the
 * recycled view when there is one.
 */
package com.belvodex.ths.core.contract

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.core.bean.ChannelInfo

/**
 * One row kind of a channel's module list. The adapter keeps one instance per kind; [change] is the
 * adapter's signal that the modules' data should be loaded again.
 */
interface ChannelActionContract {
    var change: MutableLiveData<Boolean>

    fun setChannelInfo(channelInfo: ChannelInfo)

    /**
     * Loads the module's own data again (for rows that fetch it themselves).
     */
    fun onModelIdChanged(modelId: Int)

    fun getItemView(convertView: View?, itemModel: ItemBean): View
}
