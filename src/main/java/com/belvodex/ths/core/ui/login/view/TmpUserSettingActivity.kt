/*
 * A settings screen, reachable through the router path declared on the class, that shows a title
 * bar and four tappable rows. initView wires the rows: two open other screens by name, and two
 * open WebActivity with a serialized WebEvent that carries a URL and a title taken from string
 * resources.
 */
package com.belvodex.ths.core.ui.login.view

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.base.eventbus.WebEvent
import com.belvodex.ths.base.router.Router
import com.belvodex.ths.base.utils.UserAccountUtils
import com.belvodex.ths.base.utils.extensions.setOnClickListenerWithTrigger
import com.belvodex.ths.commonui.core.BaseVBActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.databinding.ActivityTmpUserSettingBinding

@Route(path = "/login/tmp_setting")
class TmpUserSettingActivity : BaseVBActivity<ActivityTmpUserSettingBinding>() {
    /**
     * Each handler builds its arguments when it is clicked, so the feedback URL uses whatever
     * token UserAccountUtils returns at that moment.
     */
    private fun initClick() {
        viewBinding.rlPushSetting.setOnClickListenerWithTrigger { Router.getInstance().navigate("PushSettingActivity") }
        viewBinding.privacyPolicy.setOnClickListenerWithTrigger { Router.getInstance().navigate("PrivacySetting") }
        viewBinding.rlFeedback.setOnClickListenerWithTrigger {
            val bundle = Bundle()
            // The token is appended directly after the feedback_url string, so that resource has
            // to end where the token value belongs.
            bundle.putSerializable("WebEvent", WebEvent(1, resources.getString(R.string.feed_back_url) + UserAccountUtils.getUserToken(), resources.getString(R.string.feedback)))
            Router.getInstance().navigate("WebActivity/", bundle)
        }
        viewBinding.aboutUs.setOnClickListenerWithTrigger {
            val bundle = Bundle()
            bundle.putSerializable("WebEvent", WebEvent(1, resources.getString(R.string.about_us_url), resources.getString(R.string.about_us)))
            Router.getInstance().navigate("WebActivity/", bundle)
        }
    }

    override fun getTitleBarStruct(): TitleBarStruct {
        val titleBarStruct = TitleBarStruct()
        setVisible(true)
        titleBarStruct.rightVisible = true
        titleBarStruct.title = resources.getString(R.string.tmp_user_setting)
        return titleBarStruct
    }

    override fun initView() {
        initClick()
    }
}
