/*
 * Sets up the shared web page for video details: transparent status and title bars with a light
 * status font and scroll changes. The back icon is white unless the page reports a missing
 * article. getH5Info records that state and redraws the title on the main thread. When loading
 * first reaches 100 percent, the web view plays the dialog-enter animation once and stays in its
 * end state.
 */
package com.belvodex.ths.core.ui.web

import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.smtt.sdk.WebView
import com.belvodex.ths.R
import com.belvodex.ths.base.manager.MainThreadRunner
import com.belvodex.ths.base.utils.StatusBarUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.view.jsbridge.CommonWebActivity
import com.belvodex.ths.view.jsbridge.GetH5Info

/**
 * 视频详情页：标题栏透明、白色返回键，页面加载完成时播放一次进入动画
 */
@Route(path = "/web/video_web")
class VideoWebActivity : CommonWebActivity<BaseViewModel>() {
    /**
     * Starts false, so the white icon shows until the page reports otherwise.
     */
    private var articleNotFound = false

    override fun getTitleBarStruct(): TitleBarStruct? {
        setTitleViewWithoutMiddle()
        middleView = createMiddleView()
        titleBar?.setRightView(middleView)
        return titleBar
    }

    override fun setTitle() {
        StatusBarUtils.with(this)
            .statusBarDarkFont(false)
            .init()
        // The white back icon sits on the video; a missing article shows the normal page, so the
        // dark icon is used then.
        titleLeftView?.setImageResource(if (articleNotFound) R.mipmap.titlebar_back_icon else R.drawable.icon_titlebar_back_white)
        middleView?.text = ""
        window.statusBarColor = Color.TRANSPARENT
        setTitleBarBackground(Color.TRANSPARENT)
        setStatusBarScroll()
        titleRightView?.visibility = View.INVISIBLE
    }

    override fun getH5Info(h5Info: GetH5Info.H5Info?) {
        super.getH5Info(h5Info)
        // A null info counts as found, so the flag goes back to false.
        articleNotFound = h5Info?.isArticleNotFound() == true
        MainThreadRunner.runOnMainThread { setTitle() }
    }

    override fun onProgressChanged(view: WebView, progress: Int) {
        // isAnimateInit keeps any later report of 100 from playing the animation again.
        if (progress == 100 && !isAnimateInit) {
            isAnimateInit = true
            val animation = AnimationUtils.loadAnimation(this, R.anim.dialog_enter)
            // fillAfter keeps the view in the animation's end state once it finishes.
            animation.fillAfter = true
            animation.duration = NUM_500.toLong()
            view.startAnimation(animation)
        }
    }
}
