/*
 * Sets up the shared web page for circle home pages: transparent status and title bars with a
 * light status font, a title taken from the page, and scroll-driven changes to the bar through
 * setStatusBarScroll.
 */
package com.belvodex.ths.core.ui.web

import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.StatusBarUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.view.jsbridge.CommonWebActivity

/**
 * 圈子主页：标题栏透明，随页面滚动渐显，标题取自页面
 */
@Route(path = "/web/circle_web")
class CircleWebActivity : CommonWebActivity<BaseViewModel>() {

    override fun getExtras() {
        super.getExtras()
        // The title comes from the page and is shown only once the bar is scrolled opaque.
        isUseWebTitle = true
        isTitleInit = false
    }

    override fun getTitleBarStruct(): TitleBarStruct? {
        setTitleViewWithoutMiddle()
        middleView = createMiddleView()
        titleBar?.setRightView(middleView)
        return titleBar
    }

    /**
     * super.setTitle is not called, so only the styling here applies. The middle text starts empty
     * and the right view stays invisible.
     */
    override fun setTitle() {
        StatusBarUtils.with(this)
            .statusBarDarkFont(false)
            .init()
        window.statusBarColor = Color.TRANSPARENT
        setTitleBarBackground(Color.TRANSPARENT)
        setStatusBarScroll()
        titleLeftView?.setImageResource(R.mipmap.titlebar_back_icon)
        middleView?.text = ""
        titleRightView?.visibility = View.INVISIBLE
    }
}
