/*
 * Each constructor creates the bridge for this view, so every instance has exactly one bridge,
 * final and never null. WebViewClientEx reaches the bridge through the getter when a page finishes
 * loading. destroy tells the bridge the page is going away before the base destroy runs, while the
 * view is still usable.
 */
package com.belvodex.ths.view.jsbridge;

import android.content.Context;
import android.util.AttributeSet;

import com.evtanix.android.webviewjsinterface.WebviewJavaScriptBridgePlus;

/**
 * WebView that owns its page bridge: the page calls the registered handlers through it, and the app
 * calls the page's handlers with callHandler.
 */
public class WebViewEx extends AbstractCompactWebView {

    private final WebviewJavaScriptBridgePlus webViewJavaScriptBridge;

    public WebViewEx(Context context) {
        super(context);
        webViewJavaScriptBridge = new WebviewJavaScriptBridgePlus(this);
    }

    public WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        webViewJavaScriptBridge = new WebviewJavaScriptBridgePlus(this);
    }

    public WebViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        webViewJavaScriptBridge = new WebviewJavaScriptBridgePlus(this);
    }

    public WebviewJavaScriptBridgePlus getWebViewJavaScriptBridge() {
        return webViewJavaScriptBridge;
    }

    @Override
    public void destroy() {
        webViewJavaScriptBridge.onWebviewPageRemove();
        super.destroy();
    }
}
