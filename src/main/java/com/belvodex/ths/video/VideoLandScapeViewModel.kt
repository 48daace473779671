/*
 * A view model for a landscape live-video screen that loads a room's details and lets the viewer
 * book or cancel a booking for that room. getLiveDetail runs requestLiveDetail on the IO
 * dispatcher, then publishes the room to room on the main thread. setBookingStatus checks login
 * and shows a confirm dialog. Only when the right button is pressed does it call
 * setBookingStatusRequest. A successful result flips newSubscribeFlag, adjusts the booked count
 * and restyles the button through updateBookingView. Exceptions from either network call are
 * logged and turned into null.
 */
package com.belvodex.ths.video

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.commonui.dialog.base.BaseDialog
import com.belvodex.ths.search.bean.LiveYuYueRequest
import com.belvodex.ths.search.net.ApiSearch
import com.belvodex.ths.search.util.SearchHelper
import com.belvodex.ths.video.bean.LiveDetailBean
import com.belvodex.ths.video.bean.LiveDetailListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import toast.ToastUtil

class VideoLandScapeViewModel : BaseViewModel() {
    /**
     * Holds the booked count after a successful toggle and is exposed read-only through
     * subscribeNumStr. Within this class, only setBookingStatus writes it.
     */
    private var _subscribeNumStr = MutableLiveData<String>()
    val subscribeNumStr: LiveData<String> = _subscribeNumStr

    /**
     * Receives the new booked state, which is the inverse of the flag passed to setBookingStatus,
     * only after a successful request.
     */
    var newSubscribeFlag = MutableLiveData<Boolean>()
    var room = MutableLiveData<LiveDetailListBean>()

    override fun onInit() {

    }

    /**
     * Blocks on the Retrofit call inside the IO dispatcher. It returns the parsed body, or null
     * when the body is absent or any exception is thrown.
     */
    private suspend fun requestLiveDetail(roomId: Int): BaseModel<LiveDetailBean>? {
        return withContext(Dispatchers.IO) {
            try {
                val response: Response<BaseModel<LiveDetailBean>> = ApiSearch.getApiSearchService().getLiveDetail(roomId).execute()
                if (response.body() != null) {
                    return@withContext response.body()
                }
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
            return@withContext null
        }
    }


    fun getLiveDetail(roomId: Int) {
        viewModelScope.launch {
            val liveDetailBean = requestLiveDetail(roomId)
            // A null result or a body that does not report success leaves room untouched, so
            // observers get no update.
            if (liveDetailBean != null && liveDetailBean.success()) {
                // Setting value directly is fine here because viewModelScope resumes on the main
                // thread after withContext returns.
                room.value = liveDetailBean.data.room
            }
        }
    }

    /**
     * 更新直播间订阅UI
     */
    fun updateBookingView(subscribeFlag: Boolean, tvBooking: TextView) {
        // True means already booked, which shows the booked text, the cancel-style background and
        // a translucent colour. False shows the booking prompt with white text.
        if (subscribeFlag) {
            tvBooking.text = tvBooking.resources.getString(R.string.video_has_booking)
            tvBooking.setBackgroundResource(R.drawable.video_shape_video_order_cancel)
            // The getColor overload that takes a theme exists only from API 23, so older versions
            // use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvBooking.setTextColor(tvBooking.context.resources.getColor(R.color.color_33000000, tvBooking.context.theme))
            } else {
                tvBooking.setTextColor(tvBooking.context.resources.getColor(R.color.color_33000000))
            }
        } else {
            tvBooking.text = tvBooking.resources.getString(R.string.video_booking_hurry)
            tvBooking.setBackgroundResource(R.drawable.video_shape_video_order)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvBooking.setTextColor(tvBooking.context.resources.getColor(R.color.white, tvBooking.context.theme))
            } else {
                tvBooking.setTextColor(tvBooking.context.resources.getColor(R.color.white))
            }
        }

    }

    /***
     * 　设置直播间订阅状态
     * @param   subscribeNumStr 订阅人数
     * @param   subscribeFlag 是否订阅
     * @param   roomId   直播间id
     * @param   tvBooking 预约View
     *
     */
    fun setBookingStatus(subscribeNumStr: String, subscribeFlag: Boolean, roomId: Int, tvBooking: TextView) {
        val context: Context = tvBooking.context
        // When requireLogin returns true, the method stops before building any dialog or sending a
        // request.
        if (SearchHelper.requireLogin(context)) {
            return
        }

        val res: Resources = context.resources
        val title: String = if (subscribeFlag) res.getString(R.string.live_booking_cancel_dialog_title) else res.getString(R.string.live_booking_confirm_dialog_title)
        // A cancel dialog shows only its title, because the empty content is skipped by the
        // isNotBlank check below.
        val content: String = if (subscribeFlag) "" else res.getString(R.string.live_booking_confirm_dialog_content)

        val dialog = NormalDialog(context)
                .setLayoutId(R.layout.commonui_dialog_application)
                .setTitleText(title)
                .setLeftText(res.getString(R.string.dialog_normal_left_btn))
                .setLeftTextColor(ResourcesCompat.getColor(res, R.color.color_80000000, null))
                .setRightText(res.getString(R.string.dialog_normal_right_btn))
                .setRightTextColor(ResourcesCompat.getColor(res, R.color.red, null))
                .setRightListener(object : BaseDialog.OnDialogClickListener() {
                    override fun onClick(dialog: BaseDialog<*>?) {
                        viewModelScope.launch {
                            val requestFailedToastText = if (subscribeFlag) context.resources.getString(R.string.live_booking_cancel_failed) else context.resources.getString(R.string.live_booking_failed)
                            // The request carries only roomId, so the same call is sent whether
                            // the user is booking or cancelling.
                            val response: Response<BaseModel<Any>>? = setBookingStatusRequest(roomId)
                            if (response != null && response.isSuccessful && response.body()?.success() == true) {
                                // Set only after a successful HTTP response (2xx) whose body also
                                // reports success; a 2xx with a failure body leaves the state as is.
                                newSubscribeFlag.value = !subscribeFlag
                                // The count changes only for an all-digit string. For example,
                                // "12" becomes "13" after booking or "11" after cancelling. Any
                                // other text is left as is. The base value is the string captured
                                // when the dialog was built, not the current LiveData value.
                                if (subscribeNumStr.isNotEmpty() && TextUtils.isDigitsOnly(subscribeNumStr)) {
                                    if (!subscribeFlag) {
                                        _subscribeNumStr.value = (subscribeNumStr.toInt() + 1).toString()
                                    } else {
                                        _subscribeNumStr.value = (subscribeNumStr.toInt() - 1).toString()
                                    }
                                }
                                // Restyles the passed button immediately for the new state, apart
                                // from anything observing newSubscribeFlag.
                                updateBookingView(!subscribeFlag, tvBooking)
                                // On success the toast shows the server's message. On failure it
                                // shows the local text chosen above by direction.
                                ToastUtil.showToast(context, response.body()?.msg, 1500)
                            } else {
                                ToastUtil.showToast(context, requestFailedToastText, 1500)
                            }
                        }
                    }
                })

        if (content.isNotBlank()) {
            dialog.setContentText(content)
        }
        dialog.show()
    }

    /**
     * Returns the whole Response so the caller can check both the HTTP status and the body's
     * success flag. Null means an exception was caught and logged.
     */
    suspend fun setBookingStatusRequest(roomId: Int): Response<BaseModel<Any>>? {
        return withContext(Dispatchers.IO) {
            try {
                val request = LiveYuYueRequest().apply { this.roomId = roomId }
                return@withContext ApiSearch.getApiSearchService().setLiveYuYue(request).execute()
            } catch (e: java.lang.Exception) {
                LogUtils.printStackTrace(e)
            }
            return@withContext null
        }
    }
}
