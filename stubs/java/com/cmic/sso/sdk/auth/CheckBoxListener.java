// Stand-in for the China Mobile one-key login SDK (com.cmic.sso.sdk), which no registry serves: it
// answers as a phone without that operator's service does, so no number is taken and no auth page opens.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONObject;

/** Told when login is pressed while the privacy box is not ticked. */
public interface CheckBoxListener {
    void onLoginClick(Context context, JSONObject jsonObj);
}
