/*
 * Implemented once per platform and chained by ConvertResponseCompat, which passes only non-null
 * extras.
 */
package com.evtanix.push.core.toolbox;

import android.os.Bundle;

import com.evtanix.push.core.base.PushResponse;

/**
 * Reads one platform's message out of the extras of a tapped notification; null when they are not
 * its own.
 */
public interface ResponseConvertor {
    PushResponse convertResponse(Bundle extras);
}
