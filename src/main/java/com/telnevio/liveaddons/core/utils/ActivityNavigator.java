/*
 * Replaces the fragment in a container, and starts activities by explicit package and class name.
 * Every activity launch goes through startComponent, which builds an explicit component intent,
 * and then startIntent, which adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
 * startActivity takes its context from ActivityStackManager's topmost live activity. launchPackage
 * and launchSelf first look up the package's launcher activity through the PackageManager.
 */
package com.telnevio.liveaddons.core.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class ActivityNavigator {
    private static final String TAG = "ActivityUtils";

    public static void addFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, int frameId) {
        addFragmentWithBundle(fm, fragment, frameId, null);
    }

    /**
     * Uses replace, so any fragment already in frameId is removed first. A null bundle leaves the
     * fragment's existing arguments untouched. commitAllowingStateLoss lets the commit go ahead
     * even after the activity has saved its state, and the change is lost if the activity is then
     * recreated.
     */
    public static void addFragmentWithBundle(@NonNull FragmentManager fm, @NonNull Fragment fragment, int frameId, Bundle bundle) {
        if (fragment == null) {
            Logger.e(TAG, "addFragmentToActivityWithBundle fragment is null>error!");
            return;
        }

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(frameId, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Asks for activities in pkg that answer MAIN with the LAUNCHER category and returns the class
     * name of the first match. If nothing matches, it returns an empty string, which launchPackage
     * reads as nothing to launch.
     */
    public static String getLauncherActivity(Context context, @NonNull String pkg) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(pkg);
        PackageManager pm = context.getPackageManager();

        List<ResolveInfo> info = pm.queryIntentActivities(intent, 0);
        if (info == null || info.size() == 0) {
            return "";
        }

        return info.get(0).activityInfo.name;
    }

    private static void startComponent(Context context, Bundle bundle, String pkg, String cls, @Nullable Bundle options) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ComponentName component = new ComponentName(pkg, cls);
        intent.setComponent(component);
        startIntent(intent, context, options);
    }

    /**
     * Launches from the top tracked activity; without one nothing is started.
     */
    public static void startActivity(@NonNull String pkg, @NonNull String cls) {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) {
            Logger.e(TAG, "startActivity top activity is null>error!");
            return;
        }
        startComponent(activity, null, pkg, cls, null);
    }

    /**
     * Always returns true; a failed start shows up as an exception from startActivity, not as
     * false. A context that is not an Activity needs a new task to launch into, hence the flag.
     * options is dropped below API 16.
     */
    private static boolean startIntent(Intent intent, Context context, Bundle options) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (options != null && Build.VERSION.SDK_INT >= 16) {
            context.startActivity(intent, options);
        } else {
            // 跳转 Activity
            context.startActivity(intent);
        }
        return true;
    }

    public static void launchSelf(Context context) {
        launchPackage(context, context.getPackageName());
    }

    /**
     * Does nothing when no launcher activity resolves for pkg.
     */
    public static void launchPackage(Context context, @NonNull String pkg) {
        String cls = getLauncherActivity(context, pkg);
        if (TextUtils.isEmpty(cls)) {
            return;
        }

        startComponent(context, null, pkg, cls, null);
    }
}
