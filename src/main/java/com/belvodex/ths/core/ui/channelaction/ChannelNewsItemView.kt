/*
 * Binds a news row in a channel list: getItemView inflates the row layout only when no recycled
 * view is given, then fills title, label, time, source and a rounded image, and sets a click
 * listener. A click passes a throttle and reports an event when the "/service/ums" provider is
 * found. It then passes an edited copy of the item to UiHelper.toggleLike. The channel id and name
 * are read at click time, so setChannelInfo must run before the row is clicked.
 */
package com.belvodex.ths.core.ui.channelaction

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.utils.ClickThrottle
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.core.bean.ChannelInfo
import com.belvodex.ths.core.contract.ChannelActionContract
import com.belvodex.ths.databinding.ViewIndexChannelListItemBinding

/**
 * One instance serves every row of its kind; each bind takes the binding of the view being bound.
 */
class ChannelNewsItemView(
    private val mContext: Context,
    override var change: MutableLiveData<Boolean>,
) : ChannelActionContract {
    private lateinit var binding: ViewIndexChannelListItemBinding
    private var channelInfo: ChannelInfo? = null

    override fun setChannelInfo(channelInfo: ChannelInfo) {
        this.channelInfo = channelInfo
    }

    override fun onModelIdChanged(modelId: Int) {
    }

    override fun getItemView(convertView: View?, itemModel: ItemBean): View {
        var mConvertView = convertView
        if (mConvertView == null) {
            mConvertView = View.inflate(mContext, R.layout.view_index_channel_list_item, null)
        }
        binding = ViewIndexChannelListItemBinding.bind(mConvertView!!)
        // The click lambda captures this local copy, so it keeps this row's binding after later
        // binds overwrite the shared field.
        val binding = this.binding
        binding.newsTitle.setOriginalText(itemModel.title)
        binding.newsTitle.setLabelText(itemModel.iconFlag)
        UiHelper.setTextOrHide(binding.newsTime, itemModel.time)
        UiHelper.setTextOrHide(binding.tvNum, itemModel.source)
        UiHelper.loadCornerImage(itemModel.imgUrl, binding.newsImage)
        mConvertView?.setOnClickListener {
            onItemClick(itemModel, binding, it)
        }
        // The video icon shows only for items flagged as video whose newsType is 2. Setting GONE
        // otherwise clears an icon left on a recycled view.
        if (itemModel.containVideoFlag && itemModel.newsType == 2) {
            binding.ivVideo.visibility = View.VISIBLE
        } else {
            binding.ivVideo.visibility = View.GONE
        }
        return mConvertView!!
    }

    private fun onItemClick(
        itemModel: ItemBean,
        binding: ViewIndexChannelListItemBinding,
        view: View,
    ) {
        if (ClickThrottle.isFastClick()) return
        val iUmsService = ProviderLookup.getProviderByPath<IUmsService>("/service/ums")
        if (iUmsService != null) {
            // When title is null, the item id is sent as the event label instead.
            iUmsService.onEvent("shouye_${channelInfo?.channelId}", itemModel.title ?: itemModel.id, "内容列表")
        }
        // The copy leaves the row's own item unchanged, so repeat clicks never stack parameters.
        // With channel name News, "a?x=1" becomes "a?x=1&channelName=News" and "a" becomes
        // "a?channelName=News".
        itemModel.copy().apply {
            jumpUrl = "${itemModel.jumpUrl}${if (itemModel.jumpUrl?.contains("?") == true) "&" else "?"}channelName=${channelInfo?.channelName}"
        }.let { itemBeanCopy ->
            UiHelper.toggleLike(itemBeanCopy, binding.newsImage, false)
        }
    }

}
