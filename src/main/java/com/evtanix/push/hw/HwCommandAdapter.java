/*
 * Adapts an HMS ConnectionResult to PushResult: the platform is always Utils.PLATFORM_HMS, and the
 * result code is the connection's error code widened to long.
 */
package com.evtanix.push.hw;

import com.evtanix.push.core.base.PushResult;
import com.evtanix.push.core.utils.Utils;
import com.huawei.hms.api.ConnectionResult;

/**
 * An HMS connection failure as a push result.
 */
public class HwCommandAdapter implements PushResult {
    private final ConnectionResult result;

    public HwCommandAdapter(ConnectionResult result) {
        this.result = result;
    }

    @Override
    public String fromPlatform() {
        return Utils.PLATFORM_HMS;
    }

    @Override
    public long getResultCode() {
        return result.getErrorCode();
    }
}
