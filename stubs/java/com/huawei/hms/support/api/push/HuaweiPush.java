// Stand-in for HMS push (com.huawei.hms.support.api.push), which no registry serves. No token is
// ever issued here.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;

public class HuaweiPush {
    public static final Object PUSH_API = new Object();

    public static class HuaweiPushApi {
        public static PendingResult getToken(HuaweiApiClient client) {
            return new PendingResult();
        }
    }

    public static class PendingResult {
        /**
         * Always null here, where the SDK gives a TokenResult.
         */
        public TokenResult await() {
            return null;
        }
    }
}
