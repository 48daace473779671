/*
 * Makes device ids from random UUIDs.
 */
package com.telnevio.liveaddons.core.utils;

import java.util.UUID;

/**
 * Device identifier for the stats reports.
 */
public class DeviceUtils {

    /**
     * A new random id; callers store it (CacheHelper) so a device keeps one.
     */
    public static String getDeviceId() {
        // The dashes are removed, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
