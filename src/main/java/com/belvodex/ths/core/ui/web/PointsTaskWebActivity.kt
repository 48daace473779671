/*
 * Sets up the shared web page for the points task: a dark-font gray status bar, a title taken from
 * the page, and no right-hand button.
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
 * 积分任务页：标题取自页面，无分享
 */
@Route(path = "/web/points_task_web")
class PointsTaskWebActivity : CommonWebActivity<BaseViewModel>() {

    override fun getExtras() {
        super.getExtras()
        isUseWebTitle = true
    }

    override fun getTitleBarStruct(): TitleBarStruct? {
        setTitleViewWithoutMiddle()
        middleView = createMiddleView()
        titleBar?.setRightView(middleView)
        return titleBar
    }

    /**
     * super.setTitle is not called, so only this styling runs. The right view is hidden, and the
     * middle view is left as created.
     */
    override fun setTitle() {
        StatusBarUtils.with(this)
            .statusBarDarkFont(true)
            .init()
        window.statusBarColor = Color.GRAY
        titleLeftView?.setImageResource(R.mipmap.titlebar_back_icon)
        titleRightView?.visibility = View.INVISIBLE
    }
}
