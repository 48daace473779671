/*
 * After the base handling of each finished load, tells a WebViewEx's bridge that the page is
 * ready. Any other WebView passed here gets no bridge call.
 */
package com.belvodex.ths.view.jsbridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Injects the bridge script into each page once it has loaded.
 */
public class WebViewClientEx extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof WebViewEx) {
            ((WebViewEx) view).getWebViewJavaScriptBridge().onWebviewPageLoadFinish();
        }
    }
}
