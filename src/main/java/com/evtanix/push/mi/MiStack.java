/*
 * Adapts the Xiaomi push SDK to DefaultPushStack. The constructor fixes the rom and device this
 * stack answers to. register ignores the token it is given and asks the SDK to register with the
 * manifest ids, and the token is always read back from the SDK.
 */
package com.evtanix.push.mi;

import com.evtanix.push.core.base.DefaultPushStack;
import com.evtanix.push.core.utils.Log4Lib;
import com.evtanix.push.core.utils.MetaDataUtils;
import com.evtanix.push.core.utils.Utils;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Xiaomi push: registers with the app id and key from the manifest meta-data; the regId is the
 * token.
 */
public class MiStack extends DefaultPushStack {

    public MiStack() {
        rom = Utils.MIUI;
        device = "xiaomi";
    }

    @Override
    protected String getToken(String rom) {
        // The rom argument is not used; the value comes only from the SDK's stored regId.
        return MiPushClient.getRegId(mContext);
    }

    @Override
    public void register(String token) {
        Log4Lib.i("mi push register");
        MiPushClient.registerPush(mContext, MetaDataUtils.getAppMetaData("com.evtanix.push.mi.appid"),
                MetaDataUtils.getAppMetaData("com.evtanix.push.mi.appkey"));
    }

    @Override
    public void unregister(String token) {
        // The base class's unregister runs first, and only then is the SDK told to stop pushing.
        super.unregister(token);
        MiPushClient.unregisterPush(mContext);
    }

    @Override
    public String description() {
        return Utils.PLATFORM_MI;
    }
}
