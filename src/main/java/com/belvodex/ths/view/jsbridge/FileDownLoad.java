/*
 * Forwards the page's message unchanged to the view's fileDownLoad, but only when that view
 * implements OnBrowserLoadListener. For any other view the call does nothing beyond the base
 * handling. No answer goes back to the page either way.
 */
package com.belvodex.ths.view.jsbridge;

import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;

import org.json.JSONException;

/**
 * Bridge handler that passes a file address from the page to the hosting view.
 */
public class FileDownLoad extends BaseJavaScriptInterface {

    @Override
    public void onEventAction(View webView, String key, String message) throws JSONException {
        super.onEventAction(webView, key, message);
        if (webView instanceof OnBrowserLoadListener) {
            ((OnBrowserLoadListener) webView).fileDownLoad(message);
        }
    }
}
