/*
 * Shows an image page in the shared web container with the app name as title and a share button in
 * the title bar. setTitle copies the share title and description into the fields the share dialog
 * uses. onShareClick logs an event keyed by the channel before opening that dialog.
 */
package com.belvodex.ths.core.ui.web

import android.graphics.Color
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.utils.ShareHelper
import com.belvodex.ths.base.utils.StatusBarUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.view.jsbridge.CommonWebActivity
import com.belvodex.ths.view.jsbridge.GetH5Info

@Route(path = "/web/image_share_web")
class ImageShareWebActivity : CommonWebActivity<BaseViewModel>() {
    private var isGetH5Info = false

    override fun setTitle() {
        super.setTitle()
        StatusBarUtils.with(this)
            .statusBarDarkFont(true)
            .init()
        window.statusBarColor = Color.GRAY
        middleView?.text = resources.getString(R.string.app_name)
        // These copies overwrite title and summary with the share-specific texts the dialog sends.
        shareBean.title = shareBean.shareTitle
        shareBean.summary = shareBean.shareDescription
        titleRightView?.setImageResource(R.drawable.titlebar_more)
        titleRightView?.setOnClickListener { view -> onShareClick(view) }
        titleRightView?.visibility = View.VISIBLE
        // The same icon is also handed to the title bar as its center view.
        titleBar?.setCenterView(titleRightView)
    }

    private fun onShareClick(view: View) {
        val usService = ProviderLookup.getProviderByPath("/service/ums") as IUmsService?
        val channelId = shareBean.channelId
        // The event key embeds the channel id, e.g. channel 12 gives "shouye_12_picture"; a null
        // id becomes "null" in the key.
        usService?.trackEvent("shouye_" + channelId + "_picture", "图片位分享", "顶部通栏")
        ShareHelper.showShareDialog(shareBean, this, false, null)
    }

    override fun getH5Info(info: GetH5Info.H5Info?) {
        if (!isGetH5Info) {
            isGetH5Info = true
        }
        super.getH5Info(info)
    }

    override fun getTitleBarStruct(): TitleBarStruct? {
        setTitleViewWithoutMiddle()
        middleView = createMiddleView()
        titleBar?.setRightView(middleView)
        return titleBar
    }
}
