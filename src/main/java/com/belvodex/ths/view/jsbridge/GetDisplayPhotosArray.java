/*
 * Stores the page's message, unparsed, as the photos array on the application's base component
 * after the base handling runs; nothing is sent back to the page.
 */
package com.belvodex.ths.view.jsbridge;

import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;
import com.belvodex.ths.YSApplication;

import org.json.JSONException;

public class GetDisplayPhotosArray extends BaseJavaScriptInterface {
	@Override
	public void onEventAction(final View webView, String key, final String message) throws JSONException {
		super.onEventAction(webView, key, message);
		YSApplication.getBaseComponent().setPhotosArray(message);
	}
}
