/*
 * Implemented by the host app, so these answers come from the app rather than the device.
 */
package com.zenvivo.android.b2c.privacy.provider;

/**
 * What the app answers itself: which packages may be looked up, and its Android id.
 */
public interface ExternalPrivacy {
    boolean allowPackageName(String packageName);

    String getAndroidId();
}
