/*
 * Checks only READ_PHONE_STATE at runtime; Context.checkSelfPermission needs API 23 or later, and
 * a denied or undeclared permission both give false.
 */
package com.zenvivo.android.b2c.privacy.provider.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app may read the phone's identifiers.
 */
public final class PermissionCheckerUtil {
    private PermissionCheckerUtil() {
    }

    public static boolean hasPermissionGetPhoneInfo(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
