// Stand-in for the China Mobile one-key login SDK (com.cmic.sso.sdk), which no registry serves: it
// answers as a phone without that operator's service does, so no number is taken and no auth page opens.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONObject;

/** Told when the login button of the auth page is pressed and when its request is done. */
public interface LoginClickListener {
    void onLoginClickStart(Context context, JSONObject jsonObj);

    void onLoginClickComplete(Context context, JSONObject jsonObj);
}
