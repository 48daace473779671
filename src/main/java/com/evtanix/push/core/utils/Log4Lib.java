/*
 * Static logging helpers for the push SDK. The level methods d, e, i, v and w each call
 * Logger.withTag("push_sdk_v2") and pass on their format and arguments. The json, pkg, xml and wtf
 * methods instead go to Logger's static printers without that tag. The public string constants
 * give callers fixed labels to put in their messages.
 */
package com.evtanix.push.core.utils;

import com.evtanix.lib.log.Logger;

public class Log4Lib {
    /**
     * These are compile-time boolean constants, so the compiler inlines them into calling classes,
     * and changing them requires recompiling those callers.
     */
    public static final boolean IS_ON = false;
    public static final boolean RECEIVE_IS_ON = false;

    private static final String AM_DATA_ERROR = "AM_DATA_ERROR";
    public static final String AM_NET = "AM_NET";
    public static final String AM_REAL_DATA ="AM_REAL_DATA";
    public static final String AM_DATA_REQ = "AM_DATA_REQ";
    public static final String AM_DATA_REC = "AM_DATA_REC";
    /**
     * Each TAG_ value ends with a space, unlike the AM_ values, so text appended directly after it
     * stays separated.
     */
    public static final String TAG_ON_DESTROY = "PUSH_ON_DESTROY ";
    public static final String TAG_INIT_CONNECTION = "PUSH_INIT_CONNECTION ";
    public static final String TAG_ON_STOP = "PUSH_ON_STOP ";
    public static final String TAG_HEART_BEAT = "PUSH_HEART_BEAT ";
    public static final String TAG_HTTP = "PUSH_HTTP ";
    public static final String TAG_PACKET_SEND = "PUSH_SEND ";
    public static final String TAG_PACKET_RECEIVE = "PUSH_RECEIVE ";
    public static final String TAG_DATA_RESPONSE = "PUSH_DATA_RESPONSE ";
    public static final String TAG_DATA_USAGE = "PUSH_DATA_USAGE ";
    public static final String TAG_BROADCAST_RECEIVER = "PUSH_BROADCAST_RECEIVER ";

    /**
     * The tagged logger is looked up again on every call rather than kept in a field, so this
     * class holds no logger state.
     */
    public static void d(String format, Object... args) {

        Logger.withTag("push_sdk_v2").debug(format, args);
    }
    public static void e(String format, Object... args) {

        Logger.withTag("push_sdk_v2").error(format, args);
    }

    public static void e(Throwable t, String format, Object... args) {

        Logger.withTag("push_sdk_v2").error(t, format, args);
    }

    public static void e(Throwable t) {

        Logger.withTag("push_sdk_v2").error(t);
    }

    public static void i(String format, Object... args) {

        Logger.withTag("push_sdk_v2").info(format, args);
    }

    public static void json(String format) {

        Logger.json(format);
    }

    /**
     * The buffer goes straight to Logger.bytes without the push_sdk_v2 tag.
     */
    public static void pkg(byte[] buffer) {

        Logger.bytes(buffer);
    }

    public static void v(String format, Object... args) {

        Logger.withTag("push_sdk_v2").verbose(format, args);
    }

    public static void w(String format, Object... args) {

        Logger.withTag("push_sdk_v2").warn(format, args);
    }

    // Logged through the JSON printer, like json()
    public static void wtf(String format, Object... args) {

        Logger.json(format);
    }

    public static void xml(String xml) {

        Logger.xml(xml);
    }
}
