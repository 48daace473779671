/*
 * Holds the string key under which a notification id is passed.
 */
package com.belvodex.ths.update;

public class NotifyKeys {

    public static final String KEY_NOTIFICATION_ID = "notifacation_id";

}
