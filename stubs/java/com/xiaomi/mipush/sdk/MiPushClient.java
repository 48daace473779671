// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a vendor jar that no registry serves. Xiaomi's
// push service is not on this phone: registration never yields a regId.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    /**
     * Empty body: nothing is sent, unlike the real SDK, which registers with Xiaomi's push
     * service.
     */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }

    public static String getRegId(Context context) {
        return null;
    }
}
