// Stand-in for the China Mobile one-key login SDK (com.cmic.sso.sdk), which no registry serves: it
// answers as a phone without that operator's service does, so no number is taken and no auth page opens.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/** Told whether the operator's auth page opened. */
public interface LoginPageInListener {
    void onLoginPageInComplete(String resultCode, JSONObject jsonObj);
}
