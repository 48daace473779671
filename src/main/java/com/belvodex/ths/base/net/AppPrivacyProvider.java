/*
 * Supplies the privacy plugin's ExternalPrivacy hooks: it approves every package-name query after
 * logging it, and answers the Android ID request by reading the settings through the application's
 * content resolver.
 */
package com.belvodex.ths.base.net;

import android.provider.Settings;

import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyIgnore;
import com.zenvivo.android.b2c.privacy.provider.ExternalPrivacy;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.utils.LogUtils;

/**
 * Marked PrivacyIgnore so the privacy plugin leaves this class's own calls alone.
 */
@PrivacyIgnore
public class AppPrivacyProvider implements ExternalPrivacy {

    @Override
    public boolean allowPackageName(String packageName) {
        // Every package name is allowed; the check only logs it.
        LogUtils.printError("ThsPrivacy","allowPackageName packageName:" + (packageName == null ? "packageName is null" : packageName));
        // Null names are approved as well; the null case only changes the logged text.
        return true;
    }

    @Override
    public String getAndroidId() {
        // Reads ANDROID_ID through Settings.System with the Settings.Secure key name.
        return Settings.System.getString(YSApplication.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
