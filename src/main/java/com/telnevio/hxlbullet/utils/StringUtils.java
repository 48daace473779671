/*
 * String helper for the bullet transport with a single join method.
 */
package com.telnevio.hxlbullet.utils;

import java.util.List;

public class StringUtils {

    /**
     * The items joined with the separator, e.g. ["txt","delete_message"] gives
     * "txt,delete_message"; a null or empty list gives "".
     */
    public static String join(List<String> items, String separator) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (String item : items) {
                // The separator goes before each item except while the builder is still empty, so
                // ["", "a"] gives "a".
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                // A null item is appended as the text null.
                sb.append(item);
            }
        }
        return sb.toString();
    }
}
