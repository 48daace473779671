/*
 * Records the page's reported video orientation on the application's base component: an exact,
 * case-sensitive "horizontal" sets the flag true, "vertical" sets it false, and any other text
 * leaves it unchanged.
 */
package com.belvodex.ths.view.jsbridge;

import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;
import com.belvodex.ths.YSApplication;

import org.json.JSONException;

public class VideoHorizontalOrVertical extends BaseJavaScriptInterface {

	@Override
	public void onEventAction(View webView, String key, String message) throws JSONException {
		super.onEventAction(webView, key, message);
		if (message.equals("horizontal")) {
			YSApplication.getBaseComponent().setVideoHorizontal(true);
		} else if (message.equals("vertical")) {
			YSApplication.getBaseComponent().setVideoHorizontal(false);
		}

	}
}
