/*
 * Keeps a process-wide print flag and a tag for privacy logging; the i, d, w and e methods have
 * empty bodies, so calls to them produce no output whatever the flag holds.
 */
package com.zenvivo.android.b2c.privacy.provider.log;

public class PrivacyLog {
    private PrivacyLog() {

    }

    /**
     * Written only by enable and read only by isPrint.
     */
    private static boolean printToLogcat = false;

    public static void enable(boolean print) {
        printToLogcat = print;
    }

    public static final String TAG = "ThsPrivacy";

    public static boolean isPrint() {
        return printToLogcat;
    }

    public static void i(String s) {
    }

    public static void d(String s) {
    }

    public static void w(String s) {
    }

    public static void w(String s, Throwable throwable) {
    }

    public static void e(String s) {
    }

    public static void e(String s, Throwable throwable) {
    }
}
