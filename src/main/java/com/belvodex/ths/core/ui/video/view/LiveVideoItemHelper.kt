/*
 * Fills one row of the video list for a live room and drives the booking toggle on that row.
 * bindLiveItem sets the row's click-through to the landscape player. It then picks the state text,
 * badge, icon, counts and visibilities from data.status and applies them in one pass. For upcoming
 * rooms the booking button leads to showBookingDialog, which calls requestSubscribe when the user
 * confirms. A successful response flips data.subscribeFlag, adjusts data.subscribeNumStr, redraws
 * the button through updateBookingView and sets change to true. The LiveBean is changed in place,
 * so every holder of that object sees the new booking state.
 */
package com.belvodex.ths.core.ui.video.view

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.LiveBean
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.utils.ClickThrottle
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.DateUtils
import com.belvodex.ths.base.utils.NetworkUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.commonui.dialog.base.BaseDialog
import com.belvodex.ths.core.bean.ChannelInfo
import com.belvodex.ths.core.model.ContentRepository
import com.belvodex.ths.databinding.LayoutVideoPlayerItemBinding
import com.belvodex.ths.video.R as VideoR
import toast.ToastUtil

/**
 * Binds a live room row (state, counts, booking button) and runs the booking dialog and request.
 */
object LiveVideoItemHelper {
    /**
     * Binds one LiveBean into the row. maxLine only chooses which of the two event labels the row
     * click reports: 1 gives the first label, and any other value gives the second.
     */
    @SuppressLint("SetTextI18n")
    fun bindLiveItem(
        data: LiveBean,
        binding: LayoutVideoPlayerItemBinding,
        showLiveDate: Boolean,
        change: MutableLiveData<Boolean>?,
        channelInfo: ChannelInfo?,
        maxLine: Int = 1
    ) {
        // A tap on the row is dropped when it comes too soon after the previous one or when there
        // is no network. Otherwise it logs the tap for the channel and opens the landscape player
        // for data.roomId.
        binding.constraintVideoItem.setOnClickListener { view ->
            if (ClickThrottle.isFastClick()) return@setOnClickListener
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtil.showToast(
                    view.context,
                    view.context.resources.getString(R.string.net_unavailable),
                    Toast.LENGTH_SHORT
                )
                return@setOnClickListener
            }
            channelInfo?.let {
                // The nullable cast lets a missing service give null, and the event is then
                // skipped. A null channelInfo skips the event too, and the channel extras are then
                // passed as null.
                val sr = ProviderLookup.getProviderByPath("/service/ums") as IUmsService?
                sr?.onEvent(
                    "shouye_${it.channelId}",
                    data.title,
                    if (maxLine == 1) "直播预约" else "精彩回放"
                )
            }
            ARouter.getInstance().build("/video/video_landscape_activity")
                .withTransition(
                    R.anim.activity_right_in,
                    R.anim.anim_no
                )
                .withInt("roomId", data.roomId)
                .withString("subscribeNumStr", data.subscribeNumStr)
                .withString("channelId", channelInfo?.channelId)
                .withString("channelName", channelInfo?.channelName)
                .navigation(view.context)
        }
        UiHelper.setTextOrHide(binding.tvVideoTitle, data.title)
        UiHelper.loadRoundedImage(
            data.cutImg,
            binding.picVideo,
            CommonUtils.dpToPx(binding.picVideo.context, 3F)
        )
        UiHelper.setTextOrHide(binding.tvVideoSource, data.source)
        // These defaults are what an unknown status keeps. That means empty texts, resource id 0
        // for the badge and icon, every optional view gone and no icon margin.
        var stateText = ""
        var stateBgSrc = 0
        var stateIconResId = 0
        var numberStr = ""
        var dateStr = ""
        var imageVisible = View.GONE
        var bookingVisible = View.GONE
        var timeVisible = View.GONE
        var paddingLeft = 6f
        when (data.status) {
            0 -> {
                // Upcoming live: the date view shows the booking count, the number view shows the start time
                if (showLiveDate) {
                    // When showLiveDate is false, dateStr stays empty. Either way, the later
                    // setTextOrHide on tvVideoDate replaces the text that updateBookingView writes
                    // here.
                    dateStr =
                        binding.tvVideoBooking.resources.getString(R.string.live_book_number_format)
                    dateStr = String.format(dateStr, data.subscribeNumStr)
                }
                // For an upcoming room the number slot shows the start time rather than a viewer
                // count.
                numberStr = DateUtils.formatChineseDate(data.time)
                binding.tvVideoBooking.apply {
                    // The listener gets the same binding, so a later booking toggle redraws this
                    // row's button and date views.
                    setOnClickListener(VideoItemClickListener(channelInfo, data, binding, showLiveDate, change))
                    updateBookingView(data, this, binding.tvVideoDate, showLiveDate)
                    visibility = View.VISIBLE
                }
                stateBgSrc = R.drawable.video_live_state_alarm
                stateIconResId = R.mipmap.zhibo_yugao
                bookingVisible = View.VISIBLE
                // The icon margin is in dp and is converted by dpToPx further down. It is 3.5 for
                // upcoming, 7 for living and 6 for status 2 and 3.
                paddingLeft = 3.5f
            }
            1 -> {
                stateText = binding.tvVideoBooking.context.resources.getString(R.string.video_state_living)
                stateBgSrc = R.drawable.video_live_state_living
                stateIconResId = R.mipmap.zhibo_ing
                dateStr = DateUtils.formatChineseDate(data.time)
                paddingLeft = 7f
                numberStr = binding.tvVideoBooking.resources.getString(R.string.live_watch_number_format)
                numberStr = String.format(numberStr, data.peopleNumStr)

            }
            2 -> {
                stateText = binding.tvVideoBooking.context.resources.getString(R.string.video_state_finish)
                stateBgSrc = R.drawable.video_live_state_replay
                stateIconResId = R.mipmap.zhibo_huifang
                dateStr = DateUtils.formatChineseDate(data.time)
                numberStr = binding.tvVideoBooking.resources.getString(R.string.live_watch_number_format)
                numberStr = String.format(numberStr, data.peopleNumStr)
                // Status 2 and 3 share the replay badge and icon. Only status 3 also shows the
                // playback duration view.
                imageVisible = View.VISIBLE
            }
            3 -> {
                stateText = binding.tvVideoBooking.context.resources.getString(R.string.video_state_playback)
                stateBgSrc = R.drawable.video_live_state_replay
                stateIconResId = R.mipmap.zhibo_huifang
                dateStr = DateUtils.formatChineseDate(data.time)
                numberStr = binding.tvVideoBooking.resources.getString(R.string.live_watch_number_format)
                numberStr = String.format(numberStr, data.peopleNumStr)
                imageVisible = View.VISIBLE
                timeVisible = View.VISIBLE
            }
            else -> {
                paddingLeft = 0f
            }
        }
        // An upcoming room leaves stateText empty, so its badge carries only the icon and
        // background.
        UiHelper.setTextOrHide(binding.videoState, stateText)
        // A stateBgSrc of 0 from the else branch is the resource id Android treats as no
        // background.
        binding.linearState.setBackgroundResource(stateBgSrc)
        binding.imgVideoState.setImageResource(stateIconResId)
        UiHelper.setTextOrHide(binding.tvVideoDate, dateStr)
        (binding.imgVideoState.layoutParams as LinearLayout.LayoutParams).marginStart =
            CommonUtils.dpToPx(binding.imgVideoState.context, paddingLeft)
        UiHelper.setTextOrHide(binding.videoNumber, numberStr)
        binding.ivVideo.visibility = imageVisible
        binding.tvVideoTime.visibility = timeVisible
        // bookingVisible is VISIBLE only for status 0, which also hides a booking button left over
        // from a recycled upcoming row.
        binding.tvVideoBooking.visibility = bookingVisible
        UiHelper.setTextOrHide(binding.tvVideoTime, data.playbackDurationStr)
        // Whatever the status, the row ends in the live layout: source and state group shown, and
        // the plain video group and comments hidden.
        binding.tvVideoSource.visibility = View.VISIBLE
        binding.gpVideoState.visibility = View.VISIBLE
        binding.gpVideo.visibility = View.GONE
        binding.constraintComment.visibility = View.GONE
    }

    /**
     * The booking button of an upcoming room: logs the click for the channel, then asks to book or cancel.
     */
    @JvmStatic
    fun onBookingClicked(
        channelInfo: ChannelInfo?,
        data: LiveBean,
        binding: LayoutVideoPlayerItemBinding,
        showLiveDate: Boolean,
        change: MutableLiveData<Boolean>?,
        view: View
    ) {
        // The label is chosen from subscribeFlag before any request, so it reflects the state the
        // user is leaving.
        channelInfo?.let {
            val sr =
                ProviderLookup.getProviderByPath("/service/ums") as IUmsService?
            sr?.onEvent(
                "shouye_${it.channelId}",
                if (data.subscribeFlag) "取消预约按钮" else "预约按钮",
                "直播预约"
            )
        }
        showBookingDialog(
            data,
            binding.tvVideoBooking,
            binding.tvVideoDate,
            showLiveDate,
            change
        )
    }

    /**
     * Asks the user to book or cancel, depending on data.subscribeFlag, and sends the request only
     * from the right button. The left button has no listener set here.
     */
    fun showBookingDialog(
        data: LiveBean,
        tvBookingText: TextView,
        tvDateText: TextView,
        showLiveDate: Boolean,
        change: MutableLiveData<Boolean>?
    ) {
        // When the login check returns true, no dialog is shown and no request is made.
        if (UiHelper.checkLoginOrRedirect()) return
        val titleText: String = if (data.subscribeFlag) {
            tvBookingText.resources.getString(VideoR.string.live_booking_cancel_dialog_title)
        } else {
            tvBookingText.resources.getString(VideoR.string.live_booking_confirm_dialog_title)
        }
        // A cancel dialog has empty content, so the blank check below leaves it as a title-only
        // dialog.
        var contentText: String = if (data.subscribeFlag) {
            ""
        } else {
            tvBookingText.resources.getString(VideoR.string.live_booking_confirm_dialog_content)
        }
        val dialog = NormalDialog(tvBookingText.context)
            .setLayoutId(VideoR.layout.commonui_dialog_application)
            .setTitleText(titleText)
            .setLeftText(tvBookingText.resources.getString(VideoR.string.dialog_normal_left_btn))
            .setLeftTextColor(
                ResourcesCompat.getColor(
                    tvBookingText.resources,
                    VideoR.color.color_80000000,
                    null
                )
            )
            .setRightText(tvBookingText.resources.getString(VideoR.string.dialog_normal_right_btn))
            .setRightTextColor(
                ResourcesCompat.getColor(
                    tvBookingText.resources,
                    VideoR.color.red,
                    null
                )
            )
            .setRightListener(object : BaseDialog.OnDialogClickListener() {
                // The request is sent only from this callback, so merely opening and closing the
                // dialog changes nothing.
                override fun onClick(baseDialog: BaseDialog<*>?) {
                    requestSubscribe(data, tvBookingText, tvDateText, showLiveDate, change)
                }

            })

        if (contentText.isNotBlank()) dialog.setContentText(contentText)
        // The context is cast to Activity, so the TextView must belong to one. Skipping show() on
        // a finishing activity avoids adding a window to an activity that is going away.
        if (!(tvBookingText.context as Activity).isFinishing) dialog.show()
    }

    /**
     * Draws the booking button from data.subscribeFlag alone. A booked room gets the booked text,
     * the booked background and the translucent dark text color; otherwise it gets the book text,
     * the other background and white text.
     */
    fun updateBookingView(
        data: LiveBean,
        tvBookingText: TextView,
        tvDateText: TextView,
        showLiveDate: Boolean
    ) {
        if (data.subscribeFlag) {
            tvBookingText.text = tvBookingText.resources.getString(R.string.video_has_booking)
            tvBookingText.setBackgroundResource(R.drawable.video_alarm_hasbooking)
            // The getColor overload with a theme exists only from API 23 (M), so older devices use
            // the theme-less call.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                tvBookingText.setTextColor(
                    tvBookingText.context.resources.getColor(
                        R.color.color_33000000,
                        tvBookingText.context.theme
                    )
                )
            } else {
                tvBookingText.setTextColor(
                    tvBookingText.context.resources.getColor(R.color.color_33000000)
                )
            }
            // Both branches write the same date text: the count placed between two strings. For
            // example, subscribeNumStr "12" gives video_has + "12" + video_people_num.
            if (showLiveDate)
                tvDateText.text =
                    tvBookingText.resources.getString(R.string.video_has) +
                            data.subscribeNumStr +
                            tvBookingText.resources.getString(R.string.video_people_num)
        } else {
            tvBookingText.text = tvBookingText.resources.getString(R.string.video_has_no_booking)
            tvBookingText.setBackgroundResource(R.drawable.video_alarm_search)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                tvBookingText.setTextColor(
                    tvBookingText.context.resources.getColor(
                        R.color.white,
                        tvBookingText.context.theme
                    )
                )
            } else {
                tvBookingText.setTextColor(
                    tvBookingText.context.resources.getColor(R.color.white)
                )
            }
            if (showLiveDate)
                tvDateText.text =
                    tvBookingText.resources.getString(R.string.video_has) +
                            data.subscribeNumStr +
                            tvBookingText.resources.getString(R.string.video_people_num)
        }
    }

    /**
     * Sends 1 to book when the room is not yet booked and 0 to cancel. Local state is touched only
     * after a successful response.
     */
    private fun requestSubscribe(
        data: LiveBean,
        tvBookingText: TextView,
        tvDateText: TextView,
        showLiveDate: Boolean,
        change: MutableLiveData<Boolean>?
    ) {
        ContentRepository.getInstance().bookLive(
            data.roomId,
            if (!data.subscribeFlag) 1 else 0
        ).subscribe(object : BaseObserver<BaseModel<Any>>() {
            // A null body, a failed response or a null msg all return here without changing data,
            // the button or change.
            override fun dealOnNext(baseModel: BaseModel<Any>?) {
                baseModel ?: return
                if (baseModel.success()) {
                    baseModel.msg ?: return
                    data.apply {
                        // The flag is flipped first, so a true subscribeFlag below means the room
                        // was just booked. For example, "12" becomes "13" after booking and "11"
                        // after cancelling.
                        subscribeFlag = !subscribeFlag
                        subscribeNumStr?.let {
                            // TextUtils.isDigitsOnly returns true for an empty string, so the
                            // isNotEmpty check keeps toInt away from "". A count that contains any
                            // non-digit character is left as it is.
                            if (it.isNotEmpty() && TextUtils.isDigitsOnly(it))
                                if (subscribeFlag) {
                                    subscribeNumStr = ((subscribeNumStr?.toInt() ?: 1) + 1).toString()
                                } else {
                                    subscribeNumStr = ((subscribeNumStr?.toInt() ?: 1) - 1).toString()
                                }
                        }
                    }
                    // The button is redrawn from the already flipped data. Setting change to true
                    // then tells observers of change that a booking changed.
                    updateBookingView(data, tvBookingText, tvDateText, showLiveDate)
                    change?.value = true
                    ToastUtil.showToast(
                        tvBookingText.context,
                        baseModel.msg,
                        1500
                    )
                }
            }
        })
    }
}
