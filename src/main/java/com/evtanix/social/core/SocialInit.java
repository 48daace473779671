/*
 * Prepares the shared social runtime: it stores the application, fills the runtime config with app
 * ids, the app name from resources and a file-provider authority, then registers six handler
 * singletons with the share dispatcher. The application context is cast to Application, so a
 * context whose application context is not an Application throws ClassCastException.
 */
package com.evtanix.social.core;

import android.content.Context;

public class SocialInit {
    public static void init(Context context) {
        SocialRuntime runtime = SocialRuntime.INSTANCE;
        runtime.setApplication((android.app.Application) context.getApplicationContext());
        runtime.getConfig().put("APP_ID", "YOUR_WECHAT_APP_ID");
        runtime.getConfig().put("DD_ID", "YOUR_DINGTALK_APP_ID");
        runtime.getConfig().put("APP_NAME", context.getString(com.lihang.R.string.app_name));
        runtime.getConfig().put("FILE_PROVIDER", "com.example.social.fileprovider");


        ShareDispatcher dispatcher = ShareDispatcher.INSTANCE;
        dispatcher.addHandler(com.evtanix.social.wechat.event.ShareHandler.INSTANCE);
        dispatcher.addHandler(com.evtanix.social.wechat.event.SubscribeHandler.INSTANCE);
        dispatcher.addHandler(com.evtanix.social.wechat.event.LaunchMiniProgramHandler.INSTANCE);
        dispatcher.addHandler(com.evtanix.social.wechat.event.WxAuth.INSTANCE);
        dispatcher.addHandler(com.evtanix.social.wechat.event.PayHandler.INSTANCE);
        dispatcher.addHandler(com.evtanix.social.dd.event.DdShare.INSTANCE);
    }
}
