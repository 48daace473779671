/*
 * Replies to the page with the current network type from NetworkUtils through onActionCallBack,
 * after the base handling runs; the incoming message is not read.
 */
package com.belvodex.ths.view.jsbridge;

import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;
import com.belvodex.ths.base.utils.NetworkUtils;

import org.json.JSONException;

public class GetCurrentNetworkConnectionStatus extends BaseJavaScriptInterface {

    @Override
    public void onEventAction(final View webView, String key, final String message) throws JSONException {
        super.onEventAction(webView, key, message);
        onActionCallBack(NetworkUtils.getNetworkType());
    }
}
