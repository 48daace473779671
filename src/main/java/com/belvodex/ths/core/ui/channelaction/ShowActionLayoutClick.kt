/*
 * Click handler for a channel layout. When the network is available, it reports a tracking event
 * through the provider registered at "/service/ums". It then routes to the landscape video screen,
 * passing the item's room and subscriber count and the holder's channel id and name. Otherwise it
 * only shows a network-unavailable toast, using the constructor's layout for context.
 */
package com.belvodex.ths.core.ui.channelaction

import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.utils.NetworkUtils
import toast.ToastUtil

class ShowActionLayoutClick(
    private val thisApply: ConstraintLayout,
    private val viewHolder: ViewHolderLive,
    private val itemModel: ItemBean
)
    : Function1<ConstraintLayout, Unit> {
    override fun invoke(it: ConstraintLayout) {
        if(NetworkUtils.isNetworkAvailable()){

            (ProviderLookup.getProviderByPath("/service/ums") as IUmsService?)?.apply {
                // The event key ends with the channel id, which reads "null" when channelInfo is
                // null. The label is the title, or the id if there is no title. The last value
                // depends on whether the holder is broadcasting.
                track(
                    "shouye_${viewHolder.channelInfo?.channelId}",
                    itemModel.title ?: itemModel.id,
                    if (viewHolder.isBroadcasting()) "正在直播" else "内容列表"
                )
            }
            // Channel id and name are passed as null extras when channelInfo is missing.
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
                .navigation(thisApply.context)
        }else{
            ToastUtil.showToast(thisApply.context,thisApply.resources.getString(R.string.net_unavailable),0)
        }
    }
}
