/*
 * Shows one page in a plain WebView. The title bar text comes from the "title" extra and the page
 * from the "url" extra, and each falls back to an empty string when absent. The base class
 * supplies viewBinding and calls getTitleBarStruct and initView; this class only owns the
 * WebView's lifetime.
 */
package com.belvodex.ths.core.ui

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import com.belvodex.ths.commonui.core.BaseVBActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.databinding.ActivitySimpleWebBinding

/**
 * 不带 JS 桥的简单网页（协议、隐私政策等），标题取自 "title"，地址取自 "url"
 */
class SimpleWebActivity : BaseVBActivity<ActivitySimpleWebBinding>() {

    override fun getTitleBarStruct(): TitleBarStruct? {
        val struct = TitleBarStruct()
        struct.setTitle(intent.getStringExtra("title") ?: "")
        return struct
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        viewBinding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        viewBinding.webView.webViewClient = WebViewClient()
        viewBinding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onDestroy() {
        // Destroying the WebView here frees its resources when the screen closes, before the base
        // class tears down.
        viewBinding.webView.destroy()
        super.onDestroy()
    }
}
