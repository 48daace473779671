/*
 * Robolectric test that seeds an android id, runs the app's SDK setup, then reads through
 * PrivacyProxy before and after changing the stored value.
 */
package com.zenvivo.android.b2c.privacy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.belvodex.ths.YSApplication;
import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Once the app has set its privacy levels, the device id is withheld and the android id is read once, then served from the cache. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyLevelsTest {

    @Test
    public void sensitiveReadsFollowTheAppsLevels() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        // The same id goes into both the Secure and the System settings tables, so the first read
        // returns it whichever table the proxy consults.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5f3a9c0e7d1b2a64");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "5f3a9c0e7d1b2a64");
        // initSdks is what sets the privacy levels, so every proxy call below runs under them.
        YSApplication.initSdks(app);

        // A withheld device id comes back as an empty string, not null.
        assertEquals("", PrivacyProxy.getDeviceId(app.getSystemService(TelephonyManager.class)));
        assertEquals("5f3a9c0e7d1b2a64", PrivacyProxy.getSecureString(resolver, Settings.Secure.ANDROID_ID));
        // Both tables now hold a new value. The next read still returning the first value shows
        // the proxy answered from its cache, not the resolver.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "0000000000000001");
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "0000000000000001");
        assertEquals("5f3a9c0e7d1b2a64", PrivacyProxy.getSecureString(resolver, Settings.Secure.ANDROID_ID));
    }
}
