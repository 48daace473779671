/*
 * Asks the hosting view to remove its loading animation, only when the message is exactly "true"
 * and the view implements OnBrowserLoadListener; any other message, null included, does nothing.
 */
package com.belvodex.ths.view.jsbridge;

import android.text.TextUtils;
import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;

import org.json.JSONException;

public class RemoveLoadingAnimation extends BaseJavaScriptInterface {

	@Override
	public void onEventAction(View webView, String key, String message) throws JSONException {
		super.onEventAction(webView, key, message);
		if (TextUtils.equals(message, "true")) {
			if (webView instanceof OnBrowserLoadListener) {
				OnBrowserLoadListener onBrowserLoadListener = (OnBrowserLoadListener) webView;
				onBrowserLoadListener.removeLoadingAnimation();
			}
		}
	}
}
