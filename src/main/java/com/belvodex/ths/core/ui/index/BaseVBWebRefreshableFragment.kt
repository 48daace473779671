/*
 * Delays loading a web tab's page until the tab is first shown. initViews resets the loaded flag
 * and calls the subclass's initView, and the next onUserVisible loads loadUrl into webView. Later
 * visibility changes only reach onForeground and onBackground, which subclasses may override. The
 * browser callbacks are empty defaults.
 */
package com.belvodex.ths.core.ui.index

import androidx.viewbinding.ViewBinding
import com.belvodex.ths.commonui.core.BaseVBFragment
import com.belvodex.ths.view.jsbridge.BridgeWebView
import com.belvodex.ths.view.jsbridge.GetH5Info
import com.belvodex.ths.view.jsbridge.OnBrowserLoadListener
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

/**
 * 网页栏目的基类：子类给出网页地址与网页控件，栏目第一次可见时加载网页；
 * 可见性变化时回调 onForeground / onBackground
 */
abstract class BaseVBWebRefreshableFragment<VB : ViewBinding> : BaseVBFragment<VB>(), OnBrowserLoadListener {

    /** 网页地址 */
    abstract var loadUrl: String

    /** 网页控件 */
    abstract val webView: BridgeWebView

    private var isWebLoaded = false

    /** 在 ViewBinding 绑定之后设置界面 */
    abstract fun initView()

    final override fun initViews() {
        // Reset on each view setup, so a recreated view loads its page again the next time the tab
        // becomes visible.
        isWebLoaded = false
        initView()
    }

    override fun onUserVisible() {
        onForeground()
    }

    override fun onUserInvisible() {
        onBackground()
    }

    /** 栏目可见：第一次时加载网页 */
    open fun onForeground() {
        // Subclasses that override onForeground without calling super never load the page.
        if (!isWebLoaded) {
            // The flag is set before loading, so a repeated visibility call during the load does
            // not load a second time.
            isWebLoaded = true
            webView.loadUrl(loadUrl)
        }
    }

    /** 栏目不可见 */
    open fun onBackground() {
    }

    override fun onCustomPageFinished(view: WebView?, url: String?) {
    }

    override fun webViewLoaded(url: String?) {
    }

    override fun webfinish() {
    }

    override fun fileDownLoad(url: String?) {
    }

    override fun showShareDialog(jsonObject: JSONObject?) {
    }

    override fun shareTips() {
    }

    override fun getH5Info(h5Info: GetH5Info.H5Info?) {
    }
}
