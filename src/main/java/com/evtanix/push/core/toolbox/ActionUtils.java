/*
 * Each predicate compares the intent's action extra against one fixed command string, so an intent
 * matches at most one of them.
 */
package com.evtanix.push.core.toolbox;

import android.content.Intent;

/**
 * Reads the command that a push intent carries in its "com.evtanix.push.action" extra.
 */
public class ActionUtils {
    /**
     * The predicates compare this extra, not the intent's own action.
     */
    public static final String KEY_ACTION = "com.evtanix.push.action";

    private static boolean is(Intent intent, String action) {
        // Calling equals on the constant makes a missing extra give false, and a null intent also
        // gives false. The match is exact and case-sensitive.
        return intent != null && action.equals(intent.getStringExtra(KEY_ACTION));
    }

    public static boolean isPostRegister(Intent intent) {
        return is(intent, "com.evtanix.action.post.register");
    }

    public static boolean isPostReceived(Intent intent) {
        return is(intent, "com.evtanix.action.post.received");
    }

    public static boolean isPostRead(Intent intent) {
        return is(intent, "com.evtanix.action.post.read");
    }

    public static boolean isStartPush(Intent intent) {
        return is(intent, "com.evtanix.action.push.start");
    }

    public static boolean isStopPush(Intent intent) {
        return is(intent, "com.evtanix.action.push.stop");
    }

    public static boolean isHeartBeat(Intent intent) {
        return is(intent, "com.evtanix.action.push.heartbeat");
    }
}
