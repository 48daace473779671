/*
 * Reads the host app's version code, version name and a language tag. The package data comes
 * through PrivacyProxy.getPackageInfo rather than PackageManager directly. The version and
 * language feed the common request parameters in HttpClientFactory.
 */
package com.telnevio.hxlbullet.utils;

import android.content.Context;

import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

import java.util.Locale;

public class AppInfo {

    public static int getVersionCode(Context context) {
        // Returns 0 when the package lookup throws.
        int versionCode = 0;
        try {
            versionCode = PrivacyProxy.getPackageInfo(context.getApplicationContext().getPackageManager(),context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        // Returns "" when the lookup throws or the version name is null or empty, so callers never
        // get null.
        String versionName = "";

        try {
            versionName = PrivacyProxy.getPackageInfo(context.getApplicationContext().getPackageManager(),context.getPackageName(), 0).versionName;

            if (versionName == null||versionName.length()<=0) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Only Chinese gets a region suffix, and Hong Kong is reported as zh-TW. For example, a zh_CN
     * locale gives "zh-CN", zh_HK gives "zh-TW", and en_US gives "en".
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            language += "-" + locale.getCountry();
            if (language.equals("zh-HK")) {
                language = "zh-TW";
            }
        }
        return language;
    }

}
