/*
 * Keeps the Application for the video module and sets up the live SDK once, at init. The SDK gets
 * a visitor user built from the user info service, plus its server addresses from resources. An
 * account listener later writes the signed-in user into that same user object. init must run
 * before getInstance returns anything but null and before the listener can fire, because the
 * listener writes through liveUser, which only initLiveSdk assigns.
 */
package com.belvodex.ths.video;

import android.app.Application;

import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.BaseApplication;
import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.service.IUserInfoService;
import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;
import com.telnevio.priratia.lib.sdk.HXLPriraTiaConfig;
import com.telnevio.priratia.lib.sdk.HXLPriraTiaLib;
import com.telnevio.priratia.lib.sdk.HXLPriraTiaUserInfo;

import app.callback.UserAccountListener;

/**
 * Start-up of the video module: it keeps the application for the module's helpers and sets up the
 * live SDK that the live room enters rooms with.
 */
public final class VideoApplication {
    private static Application instance;
    /** The user the live SDK enters rooms and chats as; the SDK keeps this object. */
    private static HXLPriraTiaUserInfo liveUser;
    /** A user who signed in (the user page names them) becomes the live SDK's user. */
    private static final UserAccountListener ACCOUNT_LISTENER = (accountId, userId) -> {
        liveUser.userIdFromHostApp = userId;
        liveUser.username = accountId;
    };

    private VideoApplication() {
    }

    public static void init() {
        instance = BaseApplication.getApplication();
        initLiveSdk(instance);
        // Registered after initLiveSdk, so liveUser is already set when the first account callback
        // writes into it.
        YSApplication.getBaseComponent().register(ACCOUNT_LISTENER);
    }

    public static Application getInstance() {
        return instance;
    }

    /**
     * The live SDK watches as a visitor under the app's user id; the servers come from the SDK's host
     * strings.
     */
    private static void initLiveSdk(Application application) {
        IUserInfoService userInfoService = ProviderLookup.INSTANCE.getProviderByPath("/service/user_info");
        HXLPriraTiaUserInfo userInfo = new HXLPriraTiaUserInfo();
        liveUser = userInfo;
        // With no user info service the user id is null; the name copies the id until the account
        // listener replaces both.
        userInfo.userIdFromHostApp = userInfoService != null ? userInfoService.getUserId() : null;
        userInfo.username = userInfo.userIdFromHostApp;
        userInfo.roleType = HXLRoleType.VISITOR;
        HXLPriraTiaConfig config = new HXLPriraTiaConfig();
        config.appName = application.getString(R.string.app_name);
        config.webServerAddress = application.getString(R.string.hxl_web_server_address);
        config.dataChannelServerAddress = application.getString(R.string.hxl_data_channel_server_address);
        config.dataChannelAppId = application.getPackageName();
        // SDK logging is on only in debug builds.
        config.enableLog = BuildConfig.DEBUG;
        HXLPriraTiaLib.initialize(application, userInfo, config);
    }
}
