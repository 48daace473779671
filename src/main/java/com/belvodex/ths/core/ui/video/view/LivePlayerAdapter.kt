/*
 * Sizes each live-stream row of a RecyclerView and then hands content binding to
 * LiveVideoItemHelper. bindItem reads the screen width, picks one of three layouts from the item's
 * status and the list size, writes the new sizes back into the row's and picture's layout params,
 * and then binds the item with the shared change LiveData, the stored channelInfo and maxLine.
 * setChannelInfo only stores the value, so it reaches rows bound after the call.
 */
package com.belvodex.ths.core.ui.video.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belvodex.ths.YSApplication
import com.belvodex.ths.base.bean.LiveBean
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.core.bean.ChannelInfo
import com.belvodex.ths.databinding.LayoutVideoPlayerItemBinding

class LivePlayerAdapter(
    var change: MutableLiveData<Boolean>,
    var maxLine: Int
) : BaseRecycleViewAdapter<LiveBean, LayoutVideoPlayerItemBinding>() {

    private var channelInfo: ChannelInfo? = null

    fun setChannelInfo(channelInfo: ChannelInfo?) {
        this.channelInfo = channelInfo
    }

    override fun bindItem(
        viewBinding: LayoutVideoPlayerItemBinding,
        data: LiveBean,
        position: Int,
    ) {
        val width = YSApplication.getApplication().resources.displayMetrics.widthPixels
        val lp = viewBinding.picVideo.layoutParams as ConstraintLayout.LayoutParams
        val playerParam =
            viewBinding.constraintVideoItem.layoutParams as RecyclerView.LayoutParams
        // Rows with a non-zero status are full width, with the picture inset by 24dp in total and
        // kept at 16:9; for example, a 1080px screen at density 3 gives 1080 - 72 = 1008px wide
        // and 1008 * 9 / 16 = 567px high.
        if (data.status != 0) {
            playerParam.width = width
            lp.width = width - CommonUtils.dpToPx(viewBinding.picVideo.context, 24f)
            lp.height = (width - CommonUtils.dpToPx(viewBinding.picVideo.context, 24f)) * 9 / 16
        } else {
            // A single item fills the width; several items each take two thirds of it
            if (dataList?.size == 1) {
                viewBinding.constraintVideoItem.setPadding(
                    CommonUtils.dpToPx(viewBinding.picVideo.context, 12f), 0,
                    CommonUtils.dpToPx(viewBinding.picVideo.context, 12f), 0
                )
                playerParam.setMargins(0, 0, 0, 0)
                playerParam.width = width
                lp.width = width - CommonUtils.dpToPx(viewBinding.picVideo.context, 24f)
                lp.height = (width - CommonUtils.dpToPx(viewBinding.picVideo.context, 24f)) * 9 / 16
            } else {
                viewBinding.constraintVideoItem.setPadding(0, 0, 0, 0)
                // The last row gets a 12dp right margin and the others 4dp, so neighbouring rows
                // sit close together. The ?: 1 fallback makes a null list compare the position
                // against 0.
                if (position == ((dataList?.size ?: 1) - 1)) {
                    playerParam.setMargins(
                        CommonUtils.dpToPx(viewBinding.picVideo.context, 12f), 0,
                        CommonUtils.dpToPx(viewBinding.picVideo.context, 12f), 0
                    )
                } else {
                    playerParam.setMargins(
                        CommonUtils.dpToPx(viewBinding.picVideo.context, 12f), 0,
                        CommonUtils.dpToPx(viewBinding.picVideo.context, 4f), 0
                    )
                }
                // The row and the picture are two thirds of the inset width, and the picture
                // height is 16:9 of that. On the 1008px example this gives 672px wide and 672 * 9
                // / 16 = 378px high, using integer division at each step.
                playerParam.width =
                    (width - CommonUtils.dpToPx(viewBinding.picVideo.context, 24f)) * 2 / 3
                lp.width =
                    (width - CommonUtils.dpToPx(viewBinding.picVideo.context, 24f)) * 2 / 3
                lp.height =
                    (width - CommonUtils.dpToPx(viewBinding.picVideo.context, 24f)) * 2 / 3 * 9 / 16
            }
        }
        // The edited params are assigned back so that the views lay out again with the new sizes.
        viewBinding.constraintVideoItem.layoutParams = playerParam
        viewBinding.picVideo.layoutParams = lp
        LiveVideoItemHelper.bindLiveItem(
            data,
            viewBinding,
            false,
            change = change,
            channelInfo = channelInfo,
            maxLine = maxLine
        )
        // Set after the helper call, so maxLine is the value left on the title.
        viewBinding.tvVideoTitle.maxLines = maxLine
    }

}
