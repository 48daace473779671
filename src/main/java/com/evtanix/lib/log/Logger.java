/*
 * Wraps android.util.Log. Printer carries a tag and formats printf-style messages in the US
 * locale, falling back to the raw text when formatting fails. The static helpers log under the
 * default tag, pretty-print JSON and hex-dump bytes.
 */
package com.evtanix.lib.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The SDKs' log: printf-style lines to logcat under a tag, plus JSON, XML and byte dumps.
 */
public final class Logger {
    private static final String DEFAULT_TAG = "evtanix";

    private Logger() {
    }

    public static Printer withTag(String tag) {
        return new Printer(tag);
    }

    public static void d(String message) {
        // No arguments are passed, so format returns the message untouched and a stray % cannot
        // break it.
        withTag(DEFAULT_TAG).debug(message);
    }

    public static void error(String message) {
        withTag(DEFAULT_TAG).error(message);
    }

    public static void json(String json) {
        String text = json;
        try {
            String trimmed = json == null ? "" : json.trim();
            // Only text starting with { or [ is parsed. Anything else, or text that fails to
            // parse, is logged as received, and null prints as null.
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException e) {
            // not JSON: logged as it is
        }
        Log.d(DEFAULT_TAG, String.valueOf(text));
    }

    public static void xml(String xml) {
        Log.d(DEFAULT_TAG, String.valueOf(xml));
    }

    public static void bytes(byte[] buffer) {
        if (buffer == null) {
            Log.d(DEFAULT_TAG, "null");
            return;
        }
        StringBuilder sb = new StringBuilder(buffer.length * 3);
        for (byte b : buffer) {
            // Each byte becomes two lower-case hex digits and a space. For example, {10, -1} gives
            // 0a ff once the trailing space is trimmed.
            sb.append(String.format(Locale.US, "%02x ", b));
        }
        Log.d(DEFAULT_TAG, sb.toString().trim());
    }

    public static final class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        private static String format(String format, Object... args) {
            if (format == null) {
                return "null";
            }
            if (args == null || args.length == 0) {
                return format;
            }
            try {
                // Locale.US keeps digits and decimal points stable. A mismatched pattern or
                // argument throws an IllegalFormatException, and then the unformatted pattern is
                // logged instead.
                return String.format(Locale.US, format, args);
            } catch (RuntimeException e) {
                return format;
            }
        }

        public void verbose(String format, Object... args) {
            Log.v(tag, format(format, args));
        }

        public void debug(String format, Object... args) {
            Log.d(tag, format(format, args));
        }

        public void info(String format, Object... args) {
            Log.i(tag, format(format, args));
        }

        public void warn(String format, Object... args) {
            Log.w(tag, format(format, args));
        }

        public void error(String format, Object... args) {
            Log.e(tag, format(format, args));
        }

        public void error(Throwable t, String format, Object... args) {
            Log.e(tag, format(format, args), t);
        }

        public void error(Throwable t) {
            // Uses the throwable's string form as the message and adds its stack trace.
            Log.e(tag, String.valueOf(t), t);
        }
    }
}
