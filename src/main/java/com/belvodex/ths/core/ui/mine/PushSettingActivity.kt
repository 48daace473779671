/*
 * Binds four switches to push preferences. The system notification switch only mirrors the
 * permission, and its row opens the system settings. The flash-news and live switches go through
 * switchForum, which sends a shield request. On flag 1 it saves the local preference; otherwise
 * restore flips the switch back. The personalise switch only saves locally and marks the base
 * component for a change. Initial states are set before listeners are attached, so opening the
 * screen sends no request.
 */
package com.belvodex.ths.core.ui.mine

import android.widget.CompoundButton
import com.belvodex.ths.R
import com.belvodex.ths.YSApplication
import com.belvodex.ths.base.constant.PreferenceKeys
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.utils.SharedPrefsUtils
import com.belvodex.ths.base.utils.UserAccountUtils
import com.belvodex.ths.commonui.core.BaseVBActivity
import com.belvodex.ths.commonui.permission.PermissionUtils
import com.belvodex.ths.core.bean.PushSwitchRequest
import com.belvodex.ths.core.bean.PushSwitchResponse
import com.belvodex.ths.databinding.ActivityPushSettingBinding
import com.belvodex.ths.push.PushUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import toast.ToastUtil

/**
 * 推送设置：系统通知开关（去系统设置打开），快讯推送与直播提醒（向推送服务器屏蔽或打开对应栏目），个性化推送。
 */
class PushSettingActivity : BaseVBActivity<ActivityPushSettingBinding>() {

    /**
     * Passes itself as a property reference because the lambda cannot read the property it is
     * initialising. The getter runs only when the response arrives, and by then the property is
     * set.
     */
    private val flashListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { button, checked ->
        switchForum(button, FORUM_FLASH, checked, this::flashListener) { UserAccountUtils.setNewsPushEnabled(checked) }
    }

    private val liveListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { button, checked ->
        switchForum(button, FORUM_LIVE, checked, this::liveListener) {
            SharedPrefsUtils.putBoolean(PreferenceKeys.LIVE_MIND_SWITCH, checked)
        }
    }

    override fun initView() {
        viewBinding.rlTitle.tvTitle.text = resources.getString(R.string.push_setting)
        viewBinding.rlTitle.back.setOnClickListener { finish() }
        viewBinding.rlAllNotification.setOnClickListener { PushUtils.openNotificationSettings(this) }
        // Not toggled by touch; it follows the system setting through onResume.
        viewBinding.swAllNotification.isClickable = false
        viewBinding.swKuaiXun.isChecked = UserAccountUtils.isNewsPushEnabled()
        viewBinding.swKuaiXun.setOnCheckedChangeListener(flashListener)
        viewBinding.swNoNotify.isChecked = UserAccountUtils.isLiveMindEnabled()
        viewBinding.swNoNotify.setOnCheckedChangeListener(liveListener)
        viewBinding.swPersonalize.isChecked = UserAccountUtils.isPersonalizePushEnabled()
        viewBinding.swPersonalize.setOnCheckedChangeListener { _, checked ->
            UserAccountUtils.setPersonalizePushEnabled(checked)
            YSApplication.getBaseComponent()?.setNeedPersonalizeChange(true)
        }
    }

    /**
     * Re-read on every resume so the switch and hint pick up changes the user made in system
     * settings.
     */
    override fun onResume() {
        super.onResume()
        val enabled = PermissionUtils.isNotificationEnabled(this)
        viewBinding.swAllNotification.isChecked = enabled
        viewBinding.tvNotificationHint.text = resources.getString(
            if (enabled) R.string.push_setting_notification_on else R.string.push_setting_notification_off)
    }

    /**
     * Asks the push server to shield (off) or open (on) a forum; the switch goes back when the
     * server refuses.
     */
    private fun switchForum(
        button: CompoundButton, forum: String, open: Boolean,
        listener: () -> CompoundButton.OnCheckedChangeListener, onSaved: () -> Unit
    ) {
        val request = PushSwitchRequest()
        request.forum = forum
        // 0 opens the forum and 1 shields it.
        request.shield = if (open) 0 else 1
        request.appcode = resources.getString(R.string.push_sdk_appcode)
        request.phone = UserAccountUtils.getUserId()
        request.stationtype = "SJ"
        request.shieledtime = System.currentTimeMillis()
        RetrofitClient.getBaseApi().shieldForum(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PushSwitchResponse>() {
                override fun dealOnNext(response: PushSwitchResponse) {
                    // Only flag 1 stores the new choice and the update time. Any other flag puts
                    // the switch back to !open, the state it had before the tap.
                    if (response.flag == 1) {
                        onSaved()
                        UserAccountUtils.setPushSwitchUpdateDate(System.currentTimeMillis().toString())
                    } else {
                        restore(button, !open, listener())
                    }
                    // The server's message is shown on success and refusal alike; 0 is
                    // Toast.LENGTH_SHORT.
                    ToastUtil.showToast(this@PushSettingActivity, response.msg, 0)
                }

                override fun dealOnError(s: String?) {
                    restore(button, !open, listener())
                    ToastUtil.showToast(this@PushSettingActivity, s, 0)
                }
            })
    }

    /** Puts a switch back without calling its listener. */
    private fun restore(button: CompoundButton, checked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
        // Detaching first keeps the change made here from firing switchForum and sending another
        // request.
        button.setOnCheckedChangeListener(null)
        button.isChecked = checked
        button.setOnCheckedChangeListener(listener)
    }

    companion object {
        private const val FORUM_FLASH = "1001"
        private const val FORUM_LIVE = "1005"
    }
}
