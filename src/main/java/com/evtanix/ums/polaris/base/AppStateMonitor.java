/*
 * Singleton activity callback that counts started activities; register hooks it into the
 * Application. The count and the background flag are its only state. The first start after a real
 * trip to the background sends AppStartEvent, and the last stop that is not a configuration change
 * asks UmsManager to report the app's end.
 */
package com.evtanix.ums.polaris.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evtanix.ums.polaris.UmsManager;

import event.AppStartEvent;

/**
 * Counts started activities: when the last one stops the app has left the foreground and its
 * session ends (app_end); when one starts again a new session begins (app_start).
 */
public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();
    private int started;
    private boolean background;

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The process's very first start sends no app_start, because background starts false. For
        // example, started goes from 0 to 1 with no event. Only after a stop to 0 has set
        // background does the next 0 to 1 send one.
        if (started++ == 0 && background) {
            background = false;
            UmsManager.getInstance().send(new AppStartEvent());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // started > 0 keeps the count from going negative when a stop arrives without its start,
        // for example when registration happened after an activity had already started. A rotation
        // still drops the count to 0, but isChangingConfigurations is true, so background is not
        // set and the recreated activity's start sends no app_start.
        if (started > 0 && --started == 0 && !activity.isChangingConfigurations()) {
            background = true;
            UmsManager.getInstance().reportAppEnd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
