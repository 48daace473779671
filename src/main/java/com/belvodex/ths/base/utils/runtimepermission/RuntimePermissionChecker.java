/*
 * Static checks of granted runtime permissions through ContextCompat; PermissionManager uses
 * getDeniedPermissions to decide what still needs asking.
 */
package com.belvodex.ths.base.utils.runtimepermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class RuntimePermissionChecker {
    private RuntimePermissionChecker() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The permissions of the list that are not granted yet (empty when all are). */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        // Keeps the input order and any duplicates; an empty input gives an empty array.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }
}
