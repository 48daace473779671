/*
 * Shows a recommended activity's web page with a custom title bar and a share action whose data is
 * fetched from the page. Two flags coordinate the flow. Share data is requested when the page
 * finishes loading, or when the user taps the more button before it has arrived. The observer set
 * up in initView stores the data and opens the share dialog only if a tap has already happened.
 */
package com.belvodex.ths.core.ui.mine.activityrecommend

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.smtt.sdk.WebView
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.ShareHelper
import com.belvodex.ths.base.utils.StatusBarUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.view.jsbridge.CommonWebActivity

@Route(path = "/web/recommend_web")
class RecommendWebActivity: CommonWebActivity<RecommendWebViewModel>() {

    private var hasClickShare = false
    private var hasLoadShareData = false

    override fun getTitleBarStruct(): TitleBarStruct? {
        // The newly created middle view is placed on the right side of the title bar.
        setTitleViewWithoutMiddle()
        middleView = createMiddleView()
        titleBar?.setRightView(middleView)
        return titleBar
    }

    override fun setTitle() {
        titleRightView?.isVisible = true
        isUseWebTitle = true
        isTitleInit = true
        StatusBarUtils.with(this).statusBarDarkFont(true).init()
        window.statusBarColor = Color.GRAY
        titleLeftView?.setImageResource(R.drawable.nav_back_black)
        titleRightView?.setImageResource(R.drawable.titlebar_more)
        titleRightView?.setOnClickListener(View.OnClickListener {
            // When the login helper returns true, the tap stops here and no share state changes.
            if (UiHelper.checkLoginOrRedirect()) return@OnClickListener
            hasClickShare = true
            if (hasLoadShareData) {
                ShareHelper.showShareDialog(shareBean, this, false, null)
            } else {
                // The data has not loaded yet, so it is requested now; because hasClickShare is
                // already set, the observer opens the dialog once the data arrives.
                viewModel.requestShareData(viewBinding.webView, this)
            }
        })
    }

    override fun initView() {
        super.initView()
        viewModel.shareBeanLiveData().observe(this) {
            shareBean = it
            hasLoadShareData = true
            if (hasClickShare) {
                ShareHelper.showShareDialog(shareBean, this, false, null)
            }
        }
    }

    override fun onCustomPageFinished(view: WebView?, url: String?) {
        super.onCustomPageFinished(view, url)
        // Skips the request when share data has already been delivered, for example on a later
        // page load in the same WebView.
        if (!hasLoadShareData) {
            viewModel.requestShareData(viewBinding.webView, this)
        }
    }
}
