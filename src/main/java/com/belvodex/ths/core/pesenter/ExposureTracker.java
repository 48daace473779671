/*
 * Process-wide singleton shared by the user page's views. Views register callbacks, the count is
 * set with setUnreadCount, and refreshExposure pushes the new badge text to them. Setting the
 * count alone notifies nobody, so refreshExposure must follow setUnreadCount.
 */
package com.belvodex.ths.core.pesenter;

import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.service.IUmsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the unread count of the message centre entry on the user page: each tracked callback is
 * given the badge text ("" for none, "99+" above 99) whenever the count is refreshed, and the
 * entry's exposure and clicks are reported to UMS with that count.
 */
public final class ExposureTracker {

    public static final ExposureTracker instance = new ExposureTracker();

    private static final int MAX_SHOWN = 99;

    private final List<NumStrCallback> callbacks = new ArrayList<>();
    private int unreadCount = 0;

    private ExposureTracker() {
    }

    public void startTracking(NumStrCallback callback) {
        // Registering twice keeps a single entry, yet the callback still gets the current text at
        // once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        callback.onNumStr(badgeText(unreadCount));
    }

    public void stopTracking(NumStrCallback callback) {
        callbacks.remove(callback);
    }

    public void setUnreadCount(int count) {
        // Negative counts are stored as 0, which shows no badge.
        unreadCount = Math.max(count, 0);
    }

    /**
     * Hands the current badge text to every tracked callback and reports the exposure.
     */
    public void refreshExposure() {
        String text = badgeText(unreadCount);
        // Iterates over a copy, so a callback may stop tracking inside onNumStr without breaking
        // the loop.
        for (NumStrCallback callback : new ArrayList<>(callbacks)) {
            callback.onNumStr(text);
        }
        report("消息中心曝光");
    }

    public void trackMessageCenterClick() {
        report("消息中心点击");
    }

    /**
     * For example, 0 gives "", 42 gives "42", 99 gives "99" and 100 gives "99+".
     */
    static String badgeText(int count) {
        if (count <= 0) {
            return "";
        }
        return count > MAX_SHOWN ? MAX_SHOWN + "+" : String.valueOf(count);
    }

    private void report(String elementName) {
        IUmsService service = (IUmsService) ProviderLookup.getProviderByPath("/service/ums");
        // Without the UMS provider the event is dropped; otherwise it carries the count, such as
        // 未读3 for three unread messages.
        if (service != null) {
            service.onEvent("wode", elementName, "未读" + unreadCount);
        }
    }
}
