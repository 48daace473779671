/*
 * Opens a routed screen that shows a company health score page in the radar web view. It loads the
 * "jumpUrl" extra as given, or builds a URL from a string resource and the stock extras. It shows
 * a fixed title and sets up a transparent status bar with light icons.
 */
package com.belvodex.ths.core.ui.radarnew

import android.graphics.Color
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.StatusBarUtils

@Route(path = "/web/radar_focus")
class RadarFocusWebActivity : RadarWebActivity() {

    override fun setStatusBarColor(statusBarColor: Int, titleBarColor: Int, alpha: Int) {
        super.setStatusBarColor(statusBarColor, titleBarColor, alpha)
        // The parent applies the colours first, then the title text is reset to the fixed title
        // from getCurrentTitle.
        middleView?.text = getCurrentTitle()
    }

    override fun loadContent() {
        val jumpUrl = intent.getStringExtra("jumpUrl")
        val stockCode = intent.getStringExtra("stockCode")
        val stockName = intent.getStringExtra("stockName")
        isTitleInit = false
        // If jumpUrl is null, stockCode and then stockName fill the resource's format arguments in
        // that order; a missing extra is formatted as the text "null".
        loadUrl(jumpUrl ?: String.format(resources.getString(R.string.radar_health_company), stockCode, stockName))
    }

    override fun setupStatusBar() {
        StatusBarUtils.with(this).statusBarDarkFont(false).init()
        window.statusBarColor = Color.TRANSPARENT
        setTitleBarBackground(0)
        setStatusBarScroll()
    }

    override fun getCurrentTitle(): String? {
        return "公司健康分详情"
    }

}
