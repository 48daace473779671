/*
 * Throttles repeated actions with one shared timestamp: a call within the interval since the last
 * accepted call returns true, otherwise it records the current time and returns false.
 */
package com.belvodex.ths.base.utils;

/**
 * 【功能】点击次数限制
 */
public final class ClickThrottle {
    private ClickThrottle(){}

    private static final int CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * 是否为快速点击事件。
     */
    public static boolean isFastClick() {
        return isWithinInterval(CLICK_INTERVAL);
    }

    /**
     * 是否在指定的时间间隔内。
     *
     * @param interval 时间间隔（毫秒）
     */
    public static boolean isWithinInterval(int interval) {
        long now = System.currentTimeMillis();
        if((now - lastClickTime) < interval) {
            return true;
        }else {
            lastClickTime = now;
            return false;
        }
    }
}
