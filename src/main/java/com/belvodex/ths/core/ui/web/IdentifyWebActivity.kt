/*
 * Opens either the page carried by a WebEvent or a plain URL from the extras, and makes the right
 * title icon an invite-sharing button. getExtras picks the source: a WebEvent with id 3 goes
 * through the base handling, and anything else loads the "otherUrl" string. setTitle fills
 * shareBean with fixed invite texts, which the click handler then shares.
 */
package com.belvodex.ths.core.ui.web

import android.graphics.Color
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.base.eventbus.WebEvent
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.utils.ShareHelper
import com.belvodex.ths.base.utils.StatusBarUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.databinding.ActivityWebBinding
import com.belvodex.ths.view.jsbridge.CommonWebActivity

@Route(path = "/web/identify_web")
class IdentifyWebActivity : CommonWebActivity<BaseViewModel>() {
    override fun getExtras() {
        // With no extras, nothing loads and isUseWebTitle is left unchanged.
        val extras = intent.extras ?: return
        val serializable = extras.getSerializable("WebEvent")
        if (serializable is WebEvent && serializable.id == 3) {
            super.getExtras()
        } else {
            // A missing otherUrl loads an empty string.
            loadUrl(extras.getString("otherUrl", ""))
        }
        isUseWebTitle = true
    }

    override fun getTitleBarStruct(): TitleBarStruct? {
        setTitleViewWithoutMiddle()
        middleView = createMiddleView()
        titleBar?.setRightView(middleView)
        return titleBar
    }

    override fun setTitle() {
        // super.setTitle is not called, and these resource values overwrite whatever shareBean
        // held, so every share sends the invite link.
        shareBean.title = resources.getString(R.string.share_title)
        shareBean.summary = resources.getString(R.string.share_description)
        shareBean.jumpUrl = resources.getString(R.string.invite_register_url)
        StatusBarUtils.with(this)
            .statusBarDarkFont(true)
            .init()
        window.statusBarColor = Color.GRAY
        titleRightView?.setImageResource(R.drawable.titlebar_more)
        titleRightView?.setOnClickListener { view -> onInviteClick(view) }
        if (titleRightView != null) {
            // The share button is hidden on protocol pages
            val url = (viewBinding as ActivityWebBinding).webView.url
            // Checked once against the WebView's URL when setTitle runs; a null URL keeps the
            // button visible.
            titleRightView!!.visibility =
                if (url != null && url.contains("protocol")) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun onInviteClick(view: View) {
        val usService = ProviderLookup.getProviderByPath("/service/ums") as IUmsService?
        usService?.trackEvent("wode_renzheng", "认证邀请", "顶部通栏")
        ShareHelper.showShareDialog(shareBean, this, false, null)
    }
}
