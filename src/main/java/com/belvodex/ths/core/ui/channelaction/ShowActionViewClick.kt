/*
 * Click handler for any View. With the network up, it sends a tracking event through the
 * "/service/ums" provider, then opens the landscape video screen with room, subscriber count and
 * channel extras. Without the network it shows a network-unavailable toast. Both navigation and
 * the toast take their context from the view holder.
 */
package com.belvodex.ths.core.ui.channelaction

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.utils.NetworkUtils
import toast.ToastUtil

class ShowActionViewClick(
    private val thisApply: View,
    private val viewHolder: ViewHolderLive,
    private val itemModel: ItemBean
)
    : Function1<View, Unit> {
    override fun invoke(it: View) {
        if(NetworkUtils.isNetworkAvailable()){

            (ProviderLookup.getProviderByPath("/service/ums") as IUmsService?)?.apply {
                // The event key carries the channel id, or "null" without channelInfo. The title
                // falls back to the id, and the label follows the holder's broadcasting state.
                track(
                    "shouye_${viewHolder.channelInfo?.channelId}",
                    itemModel.title ?: itemModel.id,
                    if (viewHolder.isBroadcasting()) "正在直播" else "内容列表"
                )
            }
            // If the provider lookup returned null, only tracking is skipped, and navigation goes
            // ahead regardless.
            ARouter.getInstance().build("/video/video_landscape_activity")
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .withInt("roomId",itemModel.roomId)
                .withString("subscribeNumStr",itemModel.subscribeNumStr)
                .withString(
                    "channelId",
                    viewHolder.channelInfo?.channelId
                )
                .withString(
                    "channelName",
                    viewHolder.channelInfo?.channelName
                )
                .navigation(viewHolder.context)
        }else{
            ToastUtil.showToast(viewHolder.context,viewHolder.context.getString(R.string.net_unavailable),0)
        }
    }
}
