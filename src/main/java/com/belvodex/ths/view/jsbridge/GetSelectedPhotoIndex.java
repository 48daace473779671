/*
 * Opens ShowImageActivity through the app Router, passing the page's message unparsed as the
 * string extra "index"; it is not checked as a number here.
 */
package com.belvodex.ths.view.jsbridge;

import android.os.Bundle;
import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;
import com.belvodex.ths.base.router.Router;

import org.json.JSONException;

public class GetSelectedPhotoIndex extends BaseJavaScriptInterface {

	@Override
	public void onEventAction(View webView, String key, String message) throws JSONException {
		super.onEventAction(webView, key, message);
		Bundle mBundle = new Bundle();
		mBundle.putString("index",message);
		Router.getInstance().jump("ShowImageActivity", mBundle);
	}
}
