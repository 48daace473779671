/*
 * Lifecycle hooks tied to a host activity, plus a process call given that activity and an
 * onActivityResult hook; both of these return booleans.
 */
package com.evtanix.push.hw.resolve;

import android.app.Activity;
import android.content.Intent;

import com.evtanix.push.core.base.PushResult;

/**
 * Lets an activity resolve an HMS error (e.g. an HMS update) and hear the outcome.
 */
public interface HwResolveError {
    void onCreate();

    void onDestory();

    boolean process(PushResult pushResult, Activity activity);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
