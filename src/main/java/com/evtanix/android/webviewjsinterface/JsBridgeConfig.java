/*
 * getProperty reads the app's own manifest meta-data on every call and returns the string value
 * for the key. It returns null when the app has no meta-data or the key is absent. It also returns
 * null when the package is not found, or when the value is not a string, because Bundle.getString
 * gives null for other types.
 */
package com.evtanix.android.webviewjsinterface;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app's bridge settings, from its manifest meta-data (e.g. "JsBridgeScriptFile", the asset to
 * inject instead of WebViewJavascriptBridge.js); null when not set.
 */
public class JsBridgeConfig {
    public static String getProperty(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
