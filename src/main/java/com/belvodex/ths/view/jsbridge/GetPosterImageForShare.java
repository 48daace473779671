/*
 * Passes the page's message unchanged to ShareUtils as the poster image for sharing, after the
 * base handling; no reply goes back to the page.
 */
package com.belvodex.ths.view.jsbridge;

import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;
import com.belvodex.ths.base.utils.ShareUtils;

import org.json.JSONException;

public class GetPosterImageForShare extends BaseJavaScriptInterface {

	@Override
	public void onEventAction(View webView, String key, String message) throws JSONException {
		super.onEventAction(webView, key, message);
		ShareUtils.setPosterImage(message);
	}
}
