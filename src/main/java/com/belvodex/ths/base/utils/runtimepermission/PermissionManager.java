/*
 * One process-wide instance tracks a single pending runtime permission request and a single
 * pending settings-page check. requestPermissions asks only for what is still denied and parks its
 * callback until handleRequestPermissionsResult. checkPermissions, requestOverlayPermission and
 * requestWriteSettings park a re-check, which handleActivityResult runs once the settings page
 * returns. A new request of either kind replaces the pending one of that kind, and the replaced
 * callback is never called.
 */
package com.belvodex.ths.base.utils.runtimepermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

/**
 * Runtime permission requests and the settings pages for what the system asks in its own screens.
 * The host activity hands the results on: onRequestPermissionsResult to
 * handleRequestPermissionsResult, onActivityResult with SETTINGS_REQUEST_CODE to
 * handleActivityResult.
 */
public final class PermissionManager {
    /**
     * The host routes results here by these codes, so its own request codes must differ from both.
     */
    public static final int PERMISSION_REQUEST_CODE = 3000;
    public static final int SETTINGS_REQUEST_CODE = 3001;

    private static final PermissionManager INSTANCE = new PermissionManager();

    /** The outcome of a permission request; deniedForever when the system will not ask again. */
    public interface Callback {
        void onResult(boolean granted, boolean deniedForever);
    }

    /** The outcome of a settings page: whether the setting is now allowed. */
    public interface SettingsCallback {
        void onResult(boolean allowed);
    }

    private PermissionRequest pendingRequest;
    /**
     * Weak, so a pending request does not keep a finished activity alive; it is read only to tell
     * a permanent denial from a plain one.
     */
    private WeakReference<Activity> pendingActivity;
    /**
     * Holds one re-check at a time; handleActivityResult clears it before running it.
     */
    private Runnable pendingSettingsCheck;

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(String[] permissions, Activity activity, Callback callback) {
        String[] denied = RuntimePermissionChecker.getDeniedPermissions(activity, permissions);
        // When everything is granted already, the callback runs at once and synchronously, and no
        // system dialog appears; an empty permissions array lands here too.
        if (denied.length == 0) {
            callback.onResult(true, false);
            return;
        }
        pendingRequest = new PermissionRequest(callback, denied);
        pendingActivity = new WeakReference<>(activity);
        // Only the still-denied subset is asked for, so the results arrive for that subset, in its
        // order.
        ActivityCompat.requestPermissions(activity, denied, PERMISSION_REQUEST_CODE);
    }

    /** Opens the app's settings page and checks the permissions again on return. */
    public void checkPermissions(Activity activity, String[] permissions, Callback callback) {
        Context appContext = activity.getApplicationContext();
        // The re-check captures the application context rather than the activity; on this path
        // deniedForever is always false.
        pendingSettingsCheck = () -> callback.onResult(
                RuntimePermissionChecker.getDeniedPermissions(appContext, permissions).length == 0, false);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }

    public void requestOverlayPermission(Activity activity, SettingsCallback callback) {
        // Before API 23 these settings were granted at install, so the callback reports allowed at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onResult(true);
            return;
        }
        Context appContext = activity.getApplicationContext();
        pendingSettingsCheck = () -> callback.onResult(Settings.canDrawOverlays(appContext));
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }

    public void requestWriteSettings(Context context, SettingsCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onResult(true);
            return;
        }
        Context appContext = context.getApplicationContext();
        pendingSettingsCheck = () -> callback.onResult(Settings.System.canWrite(appContext));
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        // From an activity the page is started for a result, so handleActivityResult can run the
        // re-check; other contexts need the new-task flag to start an activity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, SETTINGS_REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest request = pendingRequest;
        // Results with another code, or with no pending or no longer valid request, are ignored,
        // and the pending request stays in place.
        if (requestCode != PERMISSION_REQUEST_CODE || request == null || !request.isValid()) {
            return;
        }
        pendingRequest = null;
        Activity activity = pendingActivity == null ? null : pendingActivity.get();
        // An empty result array, as when the request is interrupted, counts as not granted.
        boolean granted = grantResults.length > 0;
        boolean deniedForever = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // When a permission is denied and the system would no longer show its rationale,
                // the system will not ask again, and one such permission makes deniedForever true.
                // Without the activity this cannot be told, so deniedForever stays false.
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    deniedForever = true;
                }
            }
        }
        request.callback.onResult(granted, deniedForever);
    }

    public void handleActivityResult() {
        Runnable check = pendingSettingsCheck;
        // Cleared before running, so the check fires once, and a callback that opens a new
        // settings page can park its own check.
        pendingSettingsCheck = null;
        if (check != null) {
            check.run();
        }
    }
}
