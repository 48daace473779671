/*
 * Runs the base bridge handling for a page event, then hands the view, this handler and the raw
 * message to CommonActionParser on the main thread.
 */
package com.belvodex.ths.view.jsbridge;

import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;
import com.belvodex.ths.base.manager.MainThreadRunner;

import org.json.JSONException;

public class CommonClientHandler extends BaseJavaScriptInterface {
    @Override
    public void onEventAction(final View webView, String key, final String message) throws JSONException {
        super.onEventAction(webView, key, message);
        MainThreadRunner.runOnMainThread(() -> CommonActionParser.INSTANCE.parseAction(webView, CommonClientHandler.this, message));
    }
}
