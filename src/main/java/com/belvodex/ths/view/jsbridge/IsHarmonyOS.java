/*
 * Answers the page with the boolean from isHarmonyOS. GetHarmonyOSVersion in this package uses the
 * same check.
 */
package com.belvodex.ths.view.jsbridge;

import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;

import org.json.JSONException;

/**
 * Bridge handler that answers whether the device runs HarmonyOS.
 */
public class IsHarmonyOS extends BaseJavaScriptInterface {

    @Override
    public void onEventAction(View webView, String key, String message) throws JSONException {
        super.onEventAction(webView, key, message);
        onActionCallBack(isHarmonyOS());
    }

    /**
     * HarmonyOS reports the brand "harmony" through com.huawei.system.BuildEx; other systems lack the
     * class.
     */
    static boolean isHarmonyOS() {
        // The brand comparison ignores case, so "HARMONY" also counts.
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            // Every failure, from a missing class to an exception inside the call, yields false,
            // so this check never throws.
            return false;
        }
    }
}
