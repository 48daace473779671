/*
 * Adds authentication and client headers to each outgoing OkHttp request, taking the cookie and
 * token from the user-info service and the app version from the app-info service. Both services
 * are looked up by path on every request, and if either is missing the request goes on without the
 * extra headers.
 */
package com.belvodex.ths.base.net.interceptor;

import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.service.IAppInfoService;
import com.belvodex.ths.base.service.IUserInfoService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        IUserInfoService userInfoService = (IUserInfoService) ProviderLookup.getProviderByPath("/service/user_info");
        IAppInfoService appInfoService = (IAppInfoService) ProviderLookup.getProviderByPath("/service/app_info");

        if (userInfoService != null && appInfoService != null) {
            // addHeader appends, so a header of the same name already on the request stays beside
            // the new one; the one token fills both Authorization and token.
            Request newRequest = chain.request().newBuilder()
                    .addHeader("X-Arsenal-Auth", "YOUR_ARSENAL_AUTH")
                    .addHeader("Cookie", userInfoService.getCookie())
                    .addHeader("Authorization", userInfoService.getToken())
                    .addHeader("token", userInfoService.getToken())
                    .addHeader("platform", "android")
                    .addHeader("appversion", appInfoService.getAppVersion())
                    .build();
            return chain.proceed(newRequest);
        } else {
            Request request = chain.request()
                    .newBuilder()
                    .build();
            return chain.proceed(request);
        }
    }
}
