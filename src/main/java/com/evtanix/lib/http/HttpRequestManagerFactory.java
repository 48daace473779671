/*
 * Shares one OkHttp client across requests. getHttpClient builds a default client only when one is
 * first needed. post creates an unsent PostRequest, which asks this singleton for the client only
 * when it executes.
 */
package com.evtanix.lib.http;

import com.evtanix.lib.http.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Builds requests on one OkHttp client, which the app may replace with its own.
 */
public class HttpRequestManagerFactory {
    private static final HttpRequestManagerFactory INSTANCE = new HttpRequestManagerFactory();
    private OkHttpClient httpClient;

    public static HttpRequestManagerFactory getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public synchronized OkHttpClient getHttpClient() {
        // The getter and the setter are both synchronized, so concurrent first calls build only
        // one client. After setHttpClient(null), the next call builds a fresh default.
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    public synchronized void setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }
}
