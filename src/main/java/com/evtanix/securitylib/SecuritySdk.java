/*
 * Exposes one shared facade for the library: build information, file storage through
 * SafeFileManager, encryption through SecurityKeys, device checks through RootDetector and
 * AccessibilityCheck, screen protection, WebView settings and whitelist monitoring. Storage and
 * crypto calls pass appContext, which initialize or setContext sets. initialize registers activity
 * lifecycle callbacks so that pausing any activity schedules a delayed whitelist check unless
 * monitoring is suspended, while creating, starting or resuming any activity cancels it; the check
 * therefore reports only when no activity comes back within the delay.
 */
package com.evtanix.securitylib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evtanix.securitylib.check.AccessibilityCheck;
import com.evtanix.securitylib.util.SecurityKeys;
import com.evtanix.securitylib.util.SharedPrefsProxy;
import com.evtanix.securitylib.whitelistWeb.WhiteListHelper;
import com.evtanix.securitylib.whitelistWeb.WhiteListLogger;

public class SecuritySdk {

    /**
     * volatile so a change made on any thread is seen by the lifecycle callback that reads it.
     */
    private volatile boolean monitoringSuspended = false;

    /**
     * Checks if the device has been compromised (rooted, hooked, etc.)
     *
     * @param context Application context
     * @return True if device is compromised
     */
    public boolean isDeviceCompromised(Context context) {
        return RootDetector.isCompromised(context);
    }

    private static final int VERSION_CODE = BuildInfo.VERSION_CODE;
    private static final String GIT_COMMIT = BuildInfo.GIT_COMMIT;
    private static final String VERSION_NAME = BuildInfo.VERSION_NAME;
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static SecuritySdk INSTANCE = new SecuritySdk();

    public String getCommitHash() {
        return GIT_COMMIT;
    }

    public String getVersionName() {
        return VERSION_NAME;
    }

    public int getVersionCode() {
        return VERSION_CODE;
    }

    private SecuritySdk() {
    }

    public static SecuritySdk getInstance() {
        return INSTANCE;
    }

    /**
     * Same strings as AppWhitelistManager.WHITELIST_TABLE and INIT_FLAG_KEY; initialize passes
     * both to SharedPrefsProxy to read and clear a one-time flag.
     */
    public String getWhitelistTableName() {
        return "activitycheck_whitelist";
    }

    private boolean initialized;

    public String getWhitelistFlagKey() {
        return "need_init_whitelist";
    }

    private Context appContext;


    public void saveBytes(final byte[] value, final String key) {
        SafeFileManager.getInstance().saveFileSafely(appContext, value, key);
    }

    public void deleteBytes(final String key) {
        SafeFileManager.getInstance().deleteFileSafely(appContext, key);
    }

    public void setContext(Context context) {
        appContext = context;
    }

    public Context getContext() {
        return appContext;
    }

    public byte[] readBytes(final String key) {
        // Passes null where readBytesWithKey passes key1.
        return SafeFileManager.getInstance().getFileSafely(appContext, null, key);
    }
    public byte[] readBytesWithKey(final String key1, final String key2) {
        return SafeFileManager.getInstance().getFileSafely(appContext, key1, key2);
    }



    /**
     * SecurityKeys.getInstance is called with appContext on each call, and appContext stays null
     * until initialize or setContext runs.
     */
    public byte[] encryptBytes(byte[] paramArrayOfByte) {
        return SecurityKeys.getInstance(this.appContext).encryptNative(paramArrayOfByte);
    }

    public byte[] decryptBytes(byte[] paramArrayOfByte) {
        return SecurityKeys.getInstance(this.appContext).decryptNative(paramArrayOfByte);
    }

    public String encryptString(String paramString) {
        return SecurityKeys.getInstance(this.appContext).encryptString(paramString);
    }
    public String digestString(String paramString) {
        return SecurityKeys.getInstance(this.appContext).encryptString(paramString);
    }
    public String decryptString(String paramString) {
        return SecurityKeys.getInstance(this.appContext).decryptString(paramString);
    }



    public void resumeMonitoring() {
        SecuritySdk.this.monitoringSuspended = false;
    }

    /**
     * Only stops onActivityPaused from scheduling new checks; a check already pending still runs
     * unless something cancels it.
     */
    public void suspendMonitoring() {
        SecuritySdk.this.monitoringSuspended = true;
    }

    public void cancelCheck() {
        AppWhitelistManager.getInstance().cancelScheduledCheck();
    }

    public void runIntegrityCheck(Context paramContext) {
        if (paramContext == null) {
            return;
        }
        // A null context is ignored.
        AccessibilityCheck.INSTANCE.checkAccessibilityServices(paramContext);
    }

    public void applyScreenProtection(Window paramWindow, int paramInt) {
        SecureWindowHelper.applySecureFlag(paramWindow, paramInt);
    }

    public void scheduleWhitelistCheck(Context context, WhitelistCallback callback) {
        AppWhitelistManager.getInstance().scheduleCheck(context, callback);
    }

    /**
     * Uses no secure window ids, debug off and a logger that discards every entry.
     */
    public void initialize(Context applicationContext, final WhitelistCallback whitelistCallback) {
        initialize(applicationContext, new int[0], whitelistCallback, false, new WhiteListLogger() {
            @Override
            public void log(String tag, String desc, String schemeUrl) {
            }
        });
    }

    /**
     * Runs once: later calls return immediately. applicationContext must be an Application,
     * because it is cast to register lifecycle callbacks; any other Context type throws
     * ClassCastException.
     */
    public void initialize(Context applicationContext, final int[] secureWindowIds, final WhitelistCallback whitelistCallback, boolean isDebug, WhiteListLogger logger) {
        if (initialized) {
            return;
        }
        AppWhitelistManager.getInstance().init(applicationContext);
        initialized = true;
        appContext = applicationContext;
        ((Application) applicationContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStarted(Activity activity) {
                // An activity coming to the front cancels the pending whitelist check that a pause
                // scheduled.
                SecuritySdk.this.cancelCheck();
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivityCreated(Activity activity, Bundle bundle) {
                SecuritySdk.this.cancelCheck();
            }

            public void onActivityResumed(Activity activity) {
                SecuritySdk.this.cancelCheck();
            }

            public void onActivityPaused(Activity activity) {
                if (SecuritySdk.this.monitoringSuspended == true) {
                    return;
                }
                // Passes the stored application context rather than the paused activity.
                SecuritySdk.this.scheduleWhitelistCheck(SecuritySdk.this.appContext, whitelistCallback);
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
        WhiteListHelper.init(isDebug, logger);
        SecureWindowHelper.setSecureWindowIds(secureWindowIds);
        // The flag defaults to true, so this block runs on the first start and then writes false,
        // which keeps it from running again while the stored value lasts.
        if (SharedPrefsProxy.getBoolean(
                applicationContext, getWhitelistTableName(), getWhitelistFlagKey(), true)) {
            release();
            SharedPrefsProxy.putBoolean(applicationContext, getWhitelistTableName(), getWhitelistFlagKey(), false);
        }
    }

    public void release() {
        AppWhitelistManager.getInstance().release();
    }


    /**
     * Hardens WebView security settings
     * <p>
     * Features:
     * 1. Removes dangerous JavaScript interfaces (accessibility, searchBoxJavaBridge_) on SDK 11-17
     * 2. Disables file access from file URLs (SDK 16+)
     * 3. Disables universal access from file URLs (SDK 16+)
     * 4. Prevents WebView password saving (SDK 17 and below)
     *
     * @param webView The WebView instance to harden
     * @return The hardened WebView instance
     */
    public <T extends WebView> T hardenWebView(T webView) {
        // Remove legacy JavaScript interfaces for SDK 11-17
        if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT <= 17) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }

        WebSettings settings = webView.getSettings();
        if (settings != null) {
            settings.setAllowFileAccess(true);

            // SDK 16+ File URL access restrictions
            if (Build.VERSION.SDK_INT >= 16) {
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            }

            // Disable password saving for SDK <= 17
            if (Build.VERSION.SDK_INT <= 17) {
                settings.setSavePassword(false);
            }
        }

        // Returns the same instance it was given, so the call can be chained.
        return webView;
    }


}
