/*
 * Builds and caches one shared OkHttpClient and the Retrofit proxies for CommentApi and
 * ApiService. Both services use the base URL from the yu_qing_ip string resource, the same client
 * with its three interceptors, a scalars converter followed by a Gson converter, and the RxJava2
 * call adapter. Each object is created on its first request and reused after that. The constants
 * name the base_url_key header and values for it, such as base_ip_new, which CommentApi sends.
 */
package com.belvodex.ths.base.net;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.net.interceptor.AuthHeaderInterceptor;
import com.belvodex.ths.base.net.interceptor.AuthInterceptor;
import com.belvodex.ths.base.net.interceptor.BaseUrlInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitClient {
    private RetrofitClient(){
    }

    /**
     * authorization header
     */
    public static final String AUTHORIZATION_HEADER = "Authorization";

    /**
     * base ip header key
     */
    public static final String BASE_URL_KEY = "base_url_key";
    public static final String BASE_IP = "base_ip";
    public static final String BASE_IP_NEW = "base_ip_new";
    public static final String BASE_IP_PUSH = "base_ip_push";
    public static final String YU_QING_IP = "yu_qing_ip";
    public static final String ZI_XUN_IP = "zi_xun_ip";
    public static final String COMPANY_SEARCH_IP = "company_search_ip";

    /**
     * client
     */
    private static OkHttpClient httpClient;
    private static CommentApi commentApi;
    private static ApiService baseApi;
    /**
     * get client
     *
     * @return ok http client
     */
    public static OkHttpClient getHttpClient() {
        if (httpClient != null) {
            return httpClient;
        }

        // OkHttp runs application interceptors in the order they are added: BaseUrlInterceptor
        // first, then AuthHeaderInterceptor, then AuthInterceptor.
        return httpClient = new OkHttpClient.Builder()
                .addInterceptor(new BaseUrlInterceptor())
                .addInterceptor(new AuthHeaderInterceptor())
                .addInterceptor(new AuthInterceptor()).build();
    }

    public static CommentApi getCommentApi() {
        if (commentApi == null) {
            // Scalars is registered first, so String and primitive bodies are handled as plain
            // text and all other types fall through to Gson. Retrofit throws if a base URL with a
            // path does not end in /. Because every CommentApi path starts with /, each one
            // replaces any path in the base URL.
            commentApi = new Retrofit.Builder()
                    .baseUrl(YSApplication.getApplication().getResources().getString(R.string.yu_qing_ip))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getHttpClient())
                    .build()
                    .create(CommentApi.class);
        }
        return commentApi;
    }

    public static ApiService getBaseApi() {
        if (baseApi == null) {
            // Built the same way as getCommentApi with the same shared client, so both services
            // pass through the same interceptors.
            baseApi = new Retrofit.Builder()
                    .baseUrl(YSApplication.getApplication().getResources().getString(R.string.yu_qing_ip))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getHttpClient())
                    .build()
                    .create(ApiService.class);
        }
        return baseApi;
    }
}
