/*
 * Triggers the share tips on the hosting view whenever it implements OnBrowserLoadListener; the
 * message is not read, and any other view type makes this do nothing.
 */
package com.belvodex.ths.view.jsbridge;

import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;

import org.json.JSONException;

public class ShowTopicShareTips extends BaseJavaScriptInterface {

	@Override
	public void onEventAction(View webView, String key, String message) throws JSONException {
		super.onEventAction(webView, key, message);
		if (webView instanceof OnBrowserLoadListener) {
			OnBrowserLoadListener onBrowserLoadListener = (OnBrowserLoadListener) webView;
			onBrowserLoadListener.shareTips();
		}
	}
}
