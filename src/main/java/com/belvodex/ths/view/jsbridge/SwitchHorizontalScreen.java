/*
 * Opens VideoViewActivity through the app Router, handing over the page's message unparsed as the
 * string extra "video"; nothing is checked or sent back here.
 */
package com.belvodex.ths.view.jsbridge;

import android.os.Bundle;
import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;
import com.belvodex.ths.base.router.Router;

import org.json.JSONException;

public class SwitchHorizontalScreen extends BaseJavaScriptInterface {

	@Override
	public void onEventAction(View webView, String key, String message) throws JSONException {
		super.onEventAction(webView, key, message);
		Bundle mBundle = new Bundle();
		mBundle.putString("video", message);
		Router.getInstance().jump("VideoViewActivity", mBundle);
	}
}
