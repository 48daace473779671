/*
 * Debounces clicks with one process-wide timestamp shared by every caller. A click anywhere in the
 * app that comes within the interval of the last accepted click counts as repeated.
 */
package com.telnevio.liveaddons.core.utils;

public class ClickThrottle {

    // 点击事件最小间隔时间
    public static final long CLICK_INTERVAL = 300;

    public static long lastClickTime = 0;

    /**
     * Only accepted clicks update lastClickTime, so the window runs from the last accepted click.
     * A negative interval, after the clock moves backwards, counts as a fresh click. Example: last
     * accepted at 1000; a call at 1200 with maxInterval 300 returns true; a call at 1350 returns
     * false and records 1350.
     */
    public static boolean isRepeatedWithin(int maxInterval) {
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastClickTime;
        if (interval < maxInterval && interval >= 0) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public static boolean isRepeated() {
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastClickTime;
        if (interval < CLICK_INTERVAL && interval >= 0) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 重置上次点击时间，下次点击不会被判定为重复点击
     */
    public static void resetClickTime() {
        lastClickTime = 0;
    }

}
