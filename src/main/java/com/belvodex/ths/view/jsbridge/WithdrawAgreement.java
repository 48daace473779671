/*
 * The three steps run together in one task posted to the main thread, in a fixed order. First the
 * stored agreed version becomes 0, then the account data is cleared, then the activity stack exits
 * the app. Because exiting comes last, the preference write and the sign-out have both been called
 * before the app goes. The page gets no answer.
 */
package com.belvodex.ths.view.jsbridge;

import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;
import com.belvodex.ths.base.constant.PreferenceKeys;
import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.base.utils.manager.ActivityStackManager;

import org.json.JSONException;

/**
 * Bridge handler of the privacy policy page's withdraw button: the agreed version is reset to none, so the
 * consent dialog shows again at the next start, the user is signed out and the app exits.
 */
public class WithdrawAgreement extends BaseJavaScriptInterface {

    @Override
    public void onEventAction(View webView, String key, String message) throws JSONException {
        super.onEventAction(webView, key, message);
        MainThreadRunner.runOnMainThread(() -> {
            SharedPrefsUtils.putLong(PreferenceKeys.PRIVACY_VERSION, 0L);
            UserAccountUtils.clearUserData();
            ActivityStackManager.getInstance().exitApp();
        });
    }
}
