/*
 * Binds an image-only row: getItemView inflates the layout only when no recycled view is given,
 * loads the item's image with rounded corners and sets a click listener. A click passes a throttle
 * and reports an event with fixed labels, keyed by channel id, through the "/service/ums" provider
 * when one is found. It then passes to UiHelper.toggleLike a copy of the item whose link carries
 * the channel name. setChannelInfo must run first for the id and name to be filled.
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
import com.belvodex.ths.databinding.ViewIndexImgBgBinding

class ImgBgItemView(
    private val mContext: Context,
    override var change: MutableLiveData<Boolean>,
) : ChannelActionContract {
    private lateinit var binding: ViewIndexImgBgBinding
    private var channelInfo: ChannelInfo? = null

    override fun setChannelInfo(channelInfo: ChannelInfo) {
        this.channelInfo = channelInfo
    }

    override fun onModelIdChanged(modelId: Int) {
    }

    override fun getItemView(convertView: View?, itemModel: ItemBean): View {
        var mConvertView = convertView
        if (mConvertView == null) {
            mConvertView = View.inflate(mContext, R.layout.view_index_img_bg, null)
        }
        binding = ViewIndexImgBgBinding.bind(mConvertView!!)
        // The click lambda captures this local copy, so it keeps this row's binding after later
        // binds replace the field.
        val binding = this.binding
        UiHelper.loadCornerImage(itemModel.imgUrl, binding.ivBg)
        mConvertView?.setOnClickListener {
            onItemClick(itemModel, binding, it)
        }
        return mConvertView!!
    }

    private fun onItemClick(
        itemModel: ItemBean,
        binding: ViewIndexImgBgBinding,
        view: View
    ) {
        // A throttled click returns before any event is sent or link is built.
        if (ClickThrottle.isFastClick()) return
        val iUmsService = ProviderLookup.getProviderByPath<IUmsService>("/service/ums")
        if (iUmsService != null) {
            iUmsService.onEvent("shouye_${channelInfo?.channelId}", "图片位", "图片位")
        }
        // The link is edited only on the copy. With channel name News, "a" becomes
        // "a?channelName=News" and "a?x=1" becomes "a?x=1&channelName=News".
        itemModel.copy().apply {
            jumpUrl = "${itemModel.jumpUrl}${if (itemModel.jumpUrl?.contains("?") == true) "&" else "?"}channelName=${channelInfo?.channelName}"
        }.let { itemBeanCopy ->
            UiHelper.toggleLike(itemBeanCopy, binding.ivBg, false)
        }
    }
}
