/*
 * Forwards the page's message to webViewLoaded on the hosting view, but only when that view
 * implements OnBrowserLoadListener. For other views it does nothing beyond the base handling. No
 * answer goes back to the page.
 */
package com.belvodex.ths.view.jsbridge;

import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;

import org.json.JSONException;

/**
 * Bridge handler the page calls once its content is ready; the message goes to the hosting view.
 */
public class WebviewLoaded extends BaseJavaScriptInterface {

    @Override
    public void onEventAction(View webView, String key, String message) throws JSONException {
        super.onEventAction(webView, key, message);
        if (webView instanceof OnBrowserLoadListener) {
            ((OnBrowserLoadListener) webView).webViewLoaded(message);
        }
    }
}
