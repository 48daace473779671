/*
 * Answers the page once per call. It reads the version only when isHarmonyOS reports true, looking
 * up a system property by reflection on android.os.SystemProperties, which the public SDK does not
 * expose.
 */
package com.belvodex.ths.view.jsbridge;

import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;

import org.json.JSONException;

/**
 * Bridge handler that answers the HarmonyOS version, or an empty string on other systems.
 */
public class GetHarmonyOSVersion extends BaseJavaScriptInterface {

    @Override
    public void onEventAction(View webView, String key, String message) throws JSONException {
        super.onEventAction(webView, key, message);
        String version = "";
        if (IsHarmonyOS.isHarmonyOS()) {
            try {
                Class<?> properties = Class.forName("android.os.SystemProperties");
                // String.valueOf turns a null result into the text "null" instead of failing.
                version = String.valueOf(properties.getMethod("get", String.class).invoke(null, "hw_sc.build.platform.version"));
            } catch (Throwable e) {
                // Any failure of the reflective lookup or call, such as a missing class or method,
                // leaves the answer empty.
                version = "";
            }
        }
        onActionCallBack(version);
    }
}
