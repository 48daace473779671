// Stand-in for HMS (com.huawei.hms), which no registry serves. No HMS is installed here: no error
// is resolvable.
package com.huawei.hms.api;

import android.app.Activity;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /**
     * Does nothing, so no resolution screen ever opens.
     */
    public void resolveError(Activity activity, int errorCode, int requestCode) {
    }
}
