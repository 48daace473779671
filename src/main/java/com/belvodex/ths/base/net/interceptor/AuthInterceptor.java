/*
 * OkHttp interceptor that attaches the stored user token as both the token and the Authorization
 * header.
 */
package com.belvodex.ths.base.net.interceptor;

import android.text.TextUtils;

import com.belvodex.ths.base.utils.UserAccountUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in user's token with a request that has none yet.
 */
public class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserAccountUtils.getUserToken();
        // The request passes unchanged when nobody is signed in, when the token is empty, or when
        // the caller has already set a token header, so an explicit header is never overwritten.
        if (!UserAccountUtils.isLoggedIn() || TextUtils.isEmpty(token) || request.header("token") != null) {
            return chain.proceed(request);
        }
        // header() replaces any existing value of that name rather than adding a second one.
        return chain.proceed(request.newBuilder()
                .header("token", token)
                .header("Authorization", token)
                .build());
    }
}
