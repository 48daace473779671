/*
 * Holds, in a process-wide static field, the poster image a web page sets before a share;
 * setPosterImage replaces any earlier value.
 */
package com.belvodex.ths.base.utils;

/**
 * Share data that a web page hands over ahead of a share: the poster image.
 */
public final class ShareUtils {
    private static String posterImage;

    private ShareUtils() {
    }

    public static void setPosterImage(String image) {
        posterImage = image;
    }
}
