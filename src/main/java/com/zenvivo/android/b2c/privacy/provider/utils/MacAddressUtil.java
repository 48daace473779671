/*
 * Walks the network interfaces for the one named wlan0 and formats its hardware address; any
 * failure, or no such interface, yields an empty string.
 */
package com.zenvivo.android.b2c.privacy.provider.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The MAC address of the Wi-Fi interface, "" when it can't be read.
 */
public final class MacAddressUtil {
    private MacAddressUtil() {
    }

    public static String getMacAddress(Context context) {
        try {
            // getNetworkInterfaces may return null, which makes Collections.list throw; the catch
            // below turns that into "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // Two uppercase hex digits per byte; a negative byte prints unsigned, so -1
                    // gives FF and six bytes give a form like 0A:1B:...
                    builder.append(String.format("%02X", b));
                }
                return builder.toString();
            }
        } catch (Exception ignored) {
            // no readable interface
        }
        return "";
    }
}
