/*
 * Sets up the shared web page for articles: a dark-font gray status bar, a title from the page,
 * and a clue button in the title bar. The button stays invisible until the page reports its info
 * through getH5Info, which sets a flag and redraws the title on the main thread. Tapping the
 * button checks login first, then opens a separate web page whose address ends in the user's id.
 */
package com.belvodex.ths.core.ui.web

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.base.eventbus.WebEvent
import com.belvodex.ths.base.manager.MainThreadRunner
import com.belvodex.ths.base.router.Router
import com.belvodex.ths.base.utils.StatusBarUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.base.utils.UserAccountUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.view.jsbridge.CommonWebActivity
import com.belvodex.ths.view.jsbridge.GetH5Info

/**
 * 文章、资讯详情页：标题取自页面，右上角为爆料入口
 */
@Route(path = "/web/article_web")
class ArticleWebActivity : CommonWebActivity<BaseViewModel>() {
    /**
     * Once set to true, it stays true for the life of the activity.
     */
    private var isGetH5Info = false

    companion object {
        private const val WEB_EVENT = "WebEvent"
    }

    override fun getTitleBarStruct(): TitleBarStruct? {
        // The middle view created here is placed in the right slot of the bar.
        setTitleViewWithoutMiddle()
        middleView = createMiddleView()
        titleBar?.setRightView(middleView)
        return titleBar
    }

    override fun setTitle() {
        super.setTitle()
        StatusBarUtils.with(this)
            .statusBarDarkFont(true)
            .init()
        window.statusBarColor = Color.GRAY
        setMiddleViewTitle()
        titleLeftView?.setImageResource(R.mipmap.titlebar_back_icon)
        titleRightView?.setImageResource(R.drawable.xiangqing_baoliao)
        titleRightView?.setOnClickListener { openProvideClue() }
        // The clue button appears once the page has reported its info.
        titleRightView?.visibility = if (isGetH5Info) View.VISIBLE else View.INVISIBLE
    }

    override fun getH5Info(h5Info: GetH5Info.H5Info?) {
        isGetH5Info = true
        super.getH5Info(h5Info)
        // The redraw is posted to the main thread, where view changes have to happen.
        MainThreadRunner.runOnMainThread { setTitle() }
    }

    private fun openProvideClue() {
        if (UiHelper.checkLoginOrRedirect()) {
            return
        }
        // The address is the clue URL string with the user id appended, and the page title is the
        // want_to_provide string.
        val webEvent = WebEvent(
            1,
            resources.getString(R.string.provide_clue_url) + UserAccountUtils.getUserId(),
            resources.getString(R.string.want_to_provide)
        )
        val bundle = Bundle()
        bundle.putSerializable(WEB_EVENT, webEvent)
        Router.getInstance().navigate("NoShareWebActivity/", bundle)
    }
}
