/*
 * Builds video rows for a channel list. getItemView inflates or reuses the row, fills in text and
 * the cover image, sizes the cover to 16:9 and picks which groups are visible from moduleTypeId.
 * It then wires the share, comment and like clicks. A like click goes through requestLike, which
 * sends like or unlike depending on the current likeFlag and, on success, flips the flag and icon
 * through toggleLike. The flag is written back into the ItemBean itself, so a later bind of the
 * same item shows the new state.
 */
package com.belvodex.ths.core.ui.channelaction

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.utils.ClickThrottle
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.DateUtils
import com.belvodex.ths.base.utils.ShareHelper
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.core.bean.ChannelInfo
import com.belvodex.ths.core.contract.ChannelActionContract
import com.belvodex.ths.core.model.ContentRepository
import com.belvodex.ths.databinding.LayoutVideoPlayerItemBinding
import toast.ToastUtil

class VideoItemView(mContext: Context, override var change: MutableLiveData<Boolean>) : ChannelActionContract {
    private lateinit var binding: LayoutVideoPlayerItemBinding
    private val context: Context = mContext
    private var channelInfo: ChannelInfo? = null

    /**
     * Flips likeFlag and swaps in the matching icon, using the same drawable pairing as the
     * initial icon choice in getItemView.
     */
    private fun toggleLike(itemBean: ItemBean, likeView: ImageView) {
        if (!itemBean.likeFlag) {
            itemBean.likeFlag = true
            likeView.setImageResource(R.drawable.toobar_prised)
        } else {
            itemBean.likeFlag = false
            likeView.setImageResource(R.drawable.ic_like)
        }
    }

    /**
     * Returns without any request when checkLoginOrRedirect reports true; the share and comment
     * clicks use the same check.
     */
    private fun requestLike(itemBean: ItemBean, likeView: ImageView) {
        if (UiHelper.checkLoginOrRedirect()) {
            return
        }
        // articleId is used when present; when it is null or empty, the plain id is used instead.
        val id = if (TextUtils.isEmpty(itemBean.articleId)) itemBean.id else itemBean.articleId
        if (!TextUtils.isEmpty(id)) {
            val repo = ContentRepository.getInstance()
            // The second argument is 1 when the item is not yet liked and 0 when it is. For
            // example, likeFlag false sends 1, and a successful reply sets likeFlag to true.
            repo.setArticleLike(id!!.toLong(), if (!itemBean.likeFlag) 1 else 0)
                .subscribe(object : BaseObserver<BaseModel<Any?>>() {
                    override fun dealOnNext(data: BaseModel<Any?>?) {
                        // The flag and icon change only on a success reply with a non-null msg.
                        // The toast is shown either way, with a fixed fallback text when the reply
                        // itself is null.
                        if (data != null && data.success() && data.msg != null) {
                            toggleLike(itemBean, likeView)
                        }
                        ToastUtil.showToast(context, if (data != null) data.msg else "操作无效", Toast.LENGTH_SHORT)
                    }
                })

        } else {
            // With neither id available, no request is sent and only a toast is shown.
            ToastUtil.showToast(context, "failed", Toast.LENGTH_SHORT)
        }
    }

    override fun setChannelInfo(channelInfo: ChannelInfo) {
        this.channelInfo = channelInfo
    }

    override fun onModelIdChanged(modelId: Int) {

    }

    override fun getItemView(convertView: View?, itemBean: ItemBean): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_video_player_item, null)
        }
        binding = LayoutVideoPlayerItemBinding.bind(convertView!!)
        UiHelper.setTextOrHide(binding.tvVideoTitle, itemBean.title)
        UiHelper.loadCornerImage(itemBean.imgUrl, binding.picVideo)
        UiHelper.setTextOrHide(binding.tvVideoTime, itemBean.duration)
        UiHelper.setTextOrHide(binding.btnComment, "评论")
        UiHelper.setTextOrHide(binding.btnSubscribe, "点赞")
        UiHelper.setTextOrHide(binding.tvVideoSource, itemBean.articleSource)
        UiHelper.setTextOrHide(
            binding.tvVideoDate, DateUtils.formatFriendlyTime(itemBean.signTime ?: "")
        )
        // 16:9 cover across the screen width minus the side margins
        binding.picVideo.layoutParams.height =
            (context.resources.displayMetrics.widthPixels - CommonUtils.dpToPx(context, 24f)) * 9 / 16
        // The icon is set from likeFlag on every bind because a reused row may still show another
        // item's state.
        binding.imgIcLike.setImageResource(if (!itemBean.likeFlag) R.drawable.ic_like else R.drawable.toobar_prised)

        // Every branch sets all six visibilities, so a recycled row never keeps the layout of a
        // previous module type.
        when (itemBean.moduleTypeId) {
            MODULE_TYPE_VIDEO -> {
                //展示文字
                binding.tvVideoSource.visibility = View.VISIBLE
                binding.tvVideoDate.visibility = View.VISIBLE
                //隐藏
                binding.gpVideoState.visibility = View.GONE
                binding.gpVideo.visibility = View.GONE
                binding.constraintComment.visibility = View.GONE
                binding.tvVideoBooking.visibility = View.GONE
            }
            MODULE_TYPE_VIDEO_LIST -> {
                //隐藏文字
                binding.tvVideoSource.visibility = View.GONE
                binding.tvVideoDate.visibility = View.GONE
                binding.gpVideoState.visibility = View.GONE
                //显示其他view
                binding.gpVideo.visibility = View.VISIBLE
                // The comment area is shown only for the list type, and only when commentSwitch is
                // set.
                if (itemBean.commentSwitch) {
                    binding.constraintComment.visibility = View.VISIBLE
                } else {
                    binding.constraintComment.visibility = View.GONE
                }
                binding.tvVideoBooking.visibility = View.GONE
            }
            else -> {
                binding.gpVideo.visibility = View.GONE
                binding.constraintComment.visibility = View.GONE
                binding.tvVideoSource.visibility = View.VISIBLE
                binding.tvVideoDate.visibility = View.VISIBLE
                binding.gpVideoState.visibility = View.VISIBLE
                binding.tvVideoBooking.visibility = View.VISIBLE
            }
        }

        binding.constraintShare.setOnClickListener {
            if (!UiHelper.checkLoginOrRedirect()) {
                val iUmsService = ProviderLookup.getProviderByPath<IUmsService>("/service/ums")
                iUmsService?.onEvent("shouye_" + channelInfo?.channelId, "视频频道分享", "内容列表")
                // The context must be an Activity here, or the cast throws.
                ShareHelper.share(itemBean, context as Activity, false, null)
            }
        }

        val coverView = binding.picVideo
        binding.constraintComment.setOnClickListener { v: View? ->
            if (ClickThrottle.isFastClick() || UiHelper.checkLoginOrRedirect()) {
                return@setOnClickListener
            }
            val iUmsService = ProviderLookup.getProviderByPath<IUmsService>("/service/ums")
            // The event label falls back to the id when the title is null.
            iUmsService?.onEvent("shouye_" + channelInfo?.channelId , itemBean.title ?: itemBean.id, "内容列表")
            // The channel name is appended to a copy, so itemBean's own jumpUrl stays unchanged
            // across repeated clicks.
            val item = itemBean.copy()
            // Example: "page?x=1" gives "page?x=1&channelName=News", and "page" gives
            // "page?channelName=News". A null jumpUrl takes "?" and is interpolated as "null".
            val join = if (itemBean.jumpUrl?.contains("?") == true) "&" else "?"
            item.jumpUrl = "${itemBean.jumpUrl}${join}channelName=${channelInfo?.channelName}"
            UiHelper.toggleLike(item, coverView, true)
        }
        val likeView = binding.imgIcLike
        binding.constraintLike.setOnClickListener { v: View? ->
            requestLike(itemBean, likeView)
        }
        return convertView!!
    }

    companion object {
        /**
         * These are compared with moduleTypeId; any other value falls to the else branch, which
         * shows the state group and the booking text.
         */
        private const val MODULE_TYPE_VIDEO = 6
        private const val MODULE_TYPE_VIDEO_LIST = 7
    }
}
