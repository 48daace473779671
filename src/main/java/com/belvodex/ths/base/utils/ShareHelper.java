package com.belvodex.ths.base.utils;

/**
 * Sharing: holds the page a share link opened until the main screen can show it.
 */
public final class ShareHelper {
    private static String pendingUrl;

    private ShareHelper() {
    }

    public static String getPendingUrl() {
        return pendingUrl;
    }

    public static void setPendingUrl(String url) {
        pendingUrl = url;
    }
}
