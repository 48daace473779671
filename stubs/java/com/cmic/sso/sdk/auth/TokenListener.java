// Stand-in for the China Mobile one-key login SDK (com.cmic.sso.sdk), which no registry serves: it
// answers as a phone without that operator's service does, so no number is taken and no auth page opens.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/** Receives the result of a number request. */
public interface TokenListener {
    void onGetTokenComplete(int sdkRequestCode, JSONObject jsonObject);
}
