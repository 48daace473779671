package com.evtanix.android.webviewjsinterface;

import android.view.View;

import org.json.JSONException;

public interface JavaScriptInterface {
    void onActionCallBack(Object responseData);

    /**
     * Stores the view, response id and handler name used by later callbacks.
     */
    void onEventAction(View view, String responseId, String handlerName, String data);

    /**
     * On interface removed.
     */
    void onInterfaceRemoved();

    /**
     * On event action.
     *
     * @param view       the view
     * @param callbackId the callbackId
     * @param data       the data
     * @throws JSONException the json exception
     */
    void onEventAction(View view, String callbackId, String data) throws JSONException;
}
