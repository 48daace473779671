/*
 * Builds one HttpConfig from the SDK ChatConfig and forwards business token changes to it,
 * skipping empty or repeated tokens.
 */
package com.telnevio.hxlbullet.internal;

import android.content.Context;
import android.text.TextUtils;

import com.telnevio.hxlbullet.HXLBulletChatManager;
import com.telnevio.hxlbullet.beans.ChatConfig;
import com.telnevio.hxlbullet.transport.http.HttpClientFactory;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.http.HttpConfig;

/**
 * 业务token缓存
 *
 */
public class TokenManager 	{

    private static String TAG = TokenManager.class.getSimpleName();

    private Context context;
    private String currentToken;

    private HttpConfig httpClient;

    public TokenManager(Context context) {
        this.context = context;

        // Throws IllegalStateException if BulletSdk.init has not run.
        ChatConfig userConfig = BulletSdk.getConfig();
        if (userConfig == null) {
            userConfig = HXLBulletChatManager.getInstance().getUserConfig();
        }

        // Built once per manager; every service of the owning channel is given this same object.
        this.httpClient = HttpClientFactory.createClient(context, userConfig, null);
    }

    public HttpConfig getHttpClient() {
        return httpClient;
    }

    public void updateToken(Context context, String newToken) {
        if (TextUtils.isEmpty(newToken)) {
            Logger.debug(TAG, "updateToken token is null");
            return;
        }

        // Comparing with the last applied token avoids setting the same value again; a skipped
        // update leaves currentToken unchanged.
        if (newToken.equals(currentToken)) {
            Logger.debug(TAG, "updateToken token is equal to mCurrentToken");
            return;
        }
        HttpClientFactory.setAuthToken(httpClient, newToken);

        currentToken = newToken;
    }
}
