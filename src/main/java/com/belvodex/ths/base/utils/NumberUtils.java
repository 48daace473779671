/*
 * Tests whether trimmed text parses with Integer.parseInt.
 */
package com.belvodex.ths.base.utils;

/**
 * Number checks on text.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** True for text that parses as an int. */
    public static boolean isInteger(String text) {
        if (text == null) {
            return false;
        }
        try {
            // E.g. " 42 " is true after trimming; "4.2" is false, and so is "3000000000" because
            // it overflows int.
            Integer.parseInt(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
