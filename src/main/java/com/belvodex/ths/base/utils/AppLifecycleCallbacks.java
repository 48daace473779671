/*
 * Hooks app-wide Activity lifecycle events to start the Polaris UMS SDK and to pause or resume the
 * shared CheckCodeTimer. Every Activity creation retries the SDK setup until the first-launch flag
 * is cleared. The timer is paused when one of the login screens stops and resumed when any
 * Activity resumes.
 */
package com.belvodex.ths.base.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.evtanix.ums.polaris.UmsConfig;
import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.base.DebugMode;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.core.ui.ClearAccountActivity;
import com.belvodex.ths.core.ui.LoginActivity;
import com.belvodex.ths.core.ui.login.CheckCodeTimer;

/**
 * 应用生命周期callback
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private void initPolaris() {
        // A non-null config marks the SDK as already initialized, so repeated Activity creations
        // set it up only once.
        if(UmsManager.getInstance().getConfig() == null){
            UmsConfig umsConfig = new UmsConfig(YSApplication.getApplication(), true);
            umsConfig.setDebugMode(DebugMode.ON);
            UmsManager.getInstance().init(umsConfig);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The flag defaults to true, so Activities created before other code stores false skip the
        // SDK setup entirely.
        boolean isFirst = SharedPrefsUtils.getBoolean("is_first", true);
        if (!isFirst) {
            initPolaris();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Any Activity resuming restarts the timer, while only the two login-related screens pause
        // it when they stop.
        CheckCodeTimer.getInstance().resume();
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof LoginActivity || activity instanceof ClearAccountActivity) {
            CheckCodeTimer.getInstance().pause();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
