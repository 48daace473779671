/*
 * Returns an immutable empty map and ignores the handler argument.
 */
package com.evtanix.push.core;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapUtils {
    public static Map emptyMap(IPushInfoHandler info) {
        return Collections.emptyMap();
    }
}
