/*
 * Receives a typed response value; handling it may throw JSONException.
 */
package com.evtanix.android.webviewjsinterface;

import org.json.JSONException;

public interface WVJBResponseCallback<T> {

    void onResult(T responseData) throws JSONException;
}
