/*
 * Privacy settings screen with a personalized-recommendation switch and two rows that open web
 * pages. The switch and the view model's needRecommend LiveData feed each other. The observer
 * pushes loaded values into the switch. A user toggle writes back to the LiveData, sends the value
 * to the server through setRecommend, and marks a personalize change on the base component. Each
 * link row wraps a URL and title string in a WebEvent and routes to "WebActivity/" with it in a
 * bundle under the key "WebEvent".
 */
package com.belvodex.ths.core.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.belvodex.ths.R
import com.belvodex.ths.YSApplication
import com.belvodex.ths.base.eventbus.WebEvent
import com.belvodex.ths.base.router.Router
import com.belvodex.ths.base.utils.ClickThrottle
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.databinding.ActivityPrivacySettingBinding

/**
 * description : 隐私设置
 */
class PrivacySetting : BaseMvvmActivity<ActivityPrivacySettingBinding, PrivacySettingViewModel>(), CompoundButton.OnCheckedChangeListener {

    private fun updateSwitchState(isCheck: Boolean) {
        // The checked-change listener is already attached, so a value that differs from the
        // current state also runs onCheckedChanged. For example, a server reply of false while the
        // switch is on writes false back and calls setRecommend with 0.
        viewBinding.swPersonalize.isChecked = isCheck
    }

    private fun onPrivacyPolicyClick(aaView: View) {
        // Fast repeated taps return here, so a quick double tap opens only one page.
        if (ClickThrottle.isFastClick()) return
        val webEvent = WebEvent(
            1, this.resources.getString(R.string.privacy_policy_url),
            this.resources.getString(R.string.privacy_policy)
        )
        val bundle = Bundle()
        bundle.putSerializable("WebEvent", webEvent)
        Router.getInstance().navigate("WebActivity/", bundle)
    }

    private fun onAppPermissionsClick(aaView: View) {
        if (ClickThrottle.isFastClick()) return
        val webEvent = WebEvent(
            1, this.resources.getString(R.string.app_permissions_url),
            this.resources.getString(R.string.app_permissions)
        )
        val bundle = Bundle()
        bundle.putSerializable("WebEvent", webEvent)
        Router.getInstance().navigate("WebActivity/", bundle)
    }

    private fun onRecommendChanged(aaBoolean: Boolean) {
        updateSwitchState(aaBoolean)
    }

    override fun getTitleBarStruct(): TitleBarStruct {
        return TitleBarStruct().apply {
            this.rightVisible = true
            this.title = this@PrivacySetting.resources.getString(R.string.privacy_setting)
        }
    }

    override fun initView() {
        // This is registered before the observer below, so values loaded by the view model also
        // pass through onCheckedChanged.
        viewBinding.swPersonalize.setOnCheckedChangeListener(this)
        viewBinding.privacyPolicy.setOnClickListener {
            onPrivacyPolicyClick(it)
        }
        viewBinding.rlAppPermissions.setOnClickListener {
            onAppPermissionsClick(it)
        }
        // Bound to this activity's lifecycle, so updates arrive only while it is started.
        viewModel.model.needRecommend.observe(this) {
            onRecommendChanged(it)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the personalize switch is handled, even though the listener signature accepts any
        // CompoundButton.
        if (buttonView == viewBinding.swPersonalize) {
            // The LiveData is written before setRecommend because setRecommend reads this value to
            // choose between 1 and 0.
            viewModel.model.needRecommend.value = isChecked
            viewModel.setRecommend()
            YSApplication.getBaseComponent()?.setNeedPersonalizeChange(true)
        }
    }
}
