/*
 * Callbacks a browser view implements to hear from bridge handlers; the handlers shown reach it by
 * checking whether the view passed to them is an instance of this interface.
 */
package com.belvodex.ths.view.jsbridge;

import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public interface OnBrowserLoadListener {
	
	void onCustomPageFinished(WebView view, String url);
	
	void webViewLoaded(String url);
	
	void webfinish();
	
	void fileDownLoad(String url) throws JSONException;
	
	void showShareDialog(@Nullable JSONObject jsonObject);
	
	void shareTips();
	
	void removeLoadingAnimation();
	
	void getH5Info(GetH5Info.H5Info h5Info);
	
}
