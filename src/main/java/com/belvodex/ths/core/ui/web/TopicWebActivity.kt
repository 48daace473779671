/*
 * Web screen for topic content, reached through the /web/topic_web route, that starts with a
 * transparent title bar and white icons over the page. setTitle sets up that transparent bar and
 * wires the share button. setStatusBarColor then picks the icon set and the title from the offset
 * y it is given. Tapping share logs an event and opens a share dialog over shareBean, whose title
 * and summary are filled in by requestShareData from the topic share data request.
 */
package com.belvodex.ths.core.ui.web

import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.utils.ShareHelper
import com.belvodex.ths.base.utils.StatusBarUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.bean.TopicShareData
import com.belvodex.ths.core.model.ContentRepository
import com.belvodex.ths.view.jsbridge.CommonWebActivity

@Route(path = "/web/topic_web")
class TopicWebActivity : CommonWebActivity<BaseViewModel>() {
    /**
     * The colors are applied first in every case, and only the icons and the title depend on y.
     * For example, with a 24 px status bar and a 56 px action bar the threshold is 80: y = 50
     * keeps the white icons and an empty title, while y = 100 brings back the dark icons and the
     * page title.
     */
    override fun setStatusBarColor(statusBarColor: Int, titleBarColor: Int, y: Int) {
        setTitleBarBackground(titleBarColor)
        window.statusBarColor = statusBarColor
        // 未滚出状态栏加标题栏高度时使用白色图标并清空标题
        if (y < StatusBarUtils.getStatusBarHeight(this@TopicWebActivity) + StatusBarUtils.getActionBarHeight(this@TopicWebActivity)) {
            titleLeftView?.setImageResource(R.drawable.icon_titlebar_back_white)
            titleRightView?.setImageResource(R.drawable.icon_titlebar_more_white)
            if (middleView != null) {
                middleView?.text = ""
            }
        } else {
            titleLeftView?.setImageResource(R.mipmap.titlebar_back_icon)
            titleRightView?.setImageResource(R.drawable.titlebar_more)
            setMiddleViewTitle()
        }
    }

    companion object {
        /**
         * When checkLoginOrRedirect returns true the tap goes no further. Otherwise it logs an
         * event whose id embeds shareBean.channelId, then shows the share dialog with shareBean as
         * it stands at tap time.
         */
        private fun onShareClick(activity: TopicWebActivity, view: View?) {
            if (UiHelper.checkLoginOrRedirect()) return
            var ums = ProviderLookup.getProviderByPath("/service/ums") as IUmsService?
            ums?.onEvent("shouye_" + activity.shareBean.channelId + "_zhuantiye", "专题分享", "顶部通栏")
            ShareHelper.showShareDialog(activity.shareBean, activity, false, null)
        }
    }

    override fun requestShareData(id: String?) {
        // Only title and summary are copied into shareBean, and the cover is handed to getImgData
        // rather than stored here.
        ContentRepository.getInstance().getTopicShareData(id).subscribe(object : BaseObserver<TopicShareData>() {
            override fun dealOnNext(bean: TopicShareData) {

                shareBean.title = bean.bean.title
                shareBean.summary = bean.bean.summary
                val cover = bean.bean.cover
                getImgData(cover)
            }
        })
    }

    protected var newTitleBar: TitleBarStruct? = null

    /**
     * setTitleViewWithoutMiddle runs before the middle view is created and attached. The value
     * returned is the shared titleBar, so it can be null.
     */
    override fun getTitleBarStruct(): TitleBarStruct? {
        setTitleViewWithoutMiddle()
        middleView = createMiddleView()
        titleBar?.setRightView(middleView)
        return titleBar
    }

    override fun setTitle() {
        titleRightView?.visibility = View.VISIBLE
        isUseWebTitle = true
        isTitleInit = false
        StatusBarUtils.with(this@TopicWebActivity)
                .statusBarDarkFont(false)
                .init()
        window.statusBarColor = Color.TRANSPARENT
        setTitleBarBackground(Color.TRANSPARENT)
        setStatusBarScroll()
        titleLeftView?.setImageResource(R.drawable.icon_titlebar_back_white)
        if (titleBar != null && middleView != null) {
            middleView?.text = ""
        }
        titleRightView?.setImageResource(R.drawable.icon_titlebar_more_white)
        // The click handler passes this activity to the companion's onShareClick, which reads
        // shareBean when the tap happens.
        titleRightView?.setOnClickListener { view -> onShareClick(this@TopicWebActivity, view) }
    }
}
