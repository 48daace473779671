/*
 * Activity callbacks of which only onActivityResumed does anything. Each resume stores that
 * activity in the UMS config, so the config holds the most recently resumed activity. Because
 * getConfig() is used without a null check, UmsManager must have its config before the first
 * activity resumes.
 */
package com.evtanix.ums.polaris.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evtanix.ums.polaris.UmsManager;

/**
 * Keeps the resumed activity in the config.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        UmsManager.getInstance().getConfig().setActivity(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
