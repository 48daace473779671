/*
 * Static string checks built on TextUtils.
 */
package com.belvodex.ths.base.utils;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for a non-empty string of decimal digits. */
    public static boolean isNumeric(String str) {
        // The empty check is needed because isDigitsOnly returns true for an empty string. Signs
        // and decimal points fail, so "-1" and "1.5" are false.
        return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
    }
}
