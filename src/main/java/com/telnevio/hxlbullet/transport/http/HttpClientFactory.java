/*
 * Builds the HttpConfig that HttpRequests caches and reuses. Each config carries os, version,
 * language and useragent parameters. A bearer Authorization header is added only for a non-empty
 * token. App name, app id, app key and base URL are added only when a ChatConfig is given.
 * setAuthToken rewrites the header on an existing config.
 */
package com.telnevio.hxlbullet.transport.http;

import android.content.Context;
import android.text.TextUtils;

import com.telnevio.hxlbullet.beans.ChatConfig;
import com.telnevio.hxlbullet.utils.AppInfo;
import com.telnevio.liveaddons.http.HttpConfig;

public class HttpClientFactory {

    private static final String BEARER_PREFIX = "Bearer ";


    public static HttpConfig createClient(Context context, ChatConfig chatConfig, String token) {
        HttpConfig.Builder builder = HttpConfig.newBuilder(context)
                .addParam(ApiConstants.OS, ApiConstants.PLATFORM_ANDROID)
                .addParam(ApiConstants.VERSION, AppInfo.getVersionName(context))
                .addParam(ApiConstants.LANGUAGE, AppInfo.getLanguage(context))
                .addParam(ApiConstants.USER_AGENT, ApiConstants.ANDROID_UA_PREFIX + AppInfo.getVersionName(context));

        // With a null or empty token the header is left out, so requests go unauthenticated.
        if (!TextUtils.isEmpty(token)) //token不为空才放入header
            builder.addHeader(ApiConstants.AUTHORIZATION,
                    BEARER_PREFIX + token);

        // Without a ChatConfig no base URL is set, so the relative paths in ApiConstants get no
        // server from this builder.
        if (chatConfig != null) {
            builder.addParam(ApiConstants.APP_NAME, chatConfig.getUserName())
                    .addParam(ApiConstants.APP_ID, chatConfig.getUserId())
                    .setAppKey(chatConfig.getAppKey())
                    .baseUrl(chatConfig.getServerUrl());
        }
        return builder.build();
    }

    /**
     * Does nothing when the config is null or the token is empty, so an old header stays in place.
     */
    public static void setAuthToken(HttpConfig httpConfig, String token) {
        if (httpConfig != null && !TextUtils.isEmpty(token)) { //token不为空才放入header
            httpConfig.setHeader(ApiConstants.AUTHORIZATION,
                    BEARER_PREFIX + token);
        }
    }
}
