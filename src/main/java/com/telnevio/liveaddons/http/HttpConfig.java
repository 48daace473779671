/*
 * Built once through Builder, whose header and param maps are copied in, so later builder changes
 * don't reach the config. Headers stay changeable through setHeader and are read as copies under
 * the same lock, while params and the interceptor list are handed out live. HttpClient reads base
 * URL, headers, params and timeouts on every call, so a header set here shows up on the next
 * request.
 */
package com.telnevio.liveaddons.http;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Settings for a group of requests: base URL, headers and params sent with each request, timeouts,
 * and the response interceptors. The global one is set with HttpManager.init; a request may carry
 * its own.
 */
public class HttpConfig {

    private final Context context;
    private final String baseUrl;
    private final Map<String, String> headers;
    private final Map<String, Object> params;
    private final String appKey;
    private final int connectTimeout;
    private final int readTimeout;
    /**
     * Copy-on-write, so the list can be changed while another thread walks it without a
     * ConcurrentModificationException.
     */
    private final List<Interceptor2> interceptors = new CopyOnWriteArrayList<>();

    private HttpConfig(Builder builder) {
        this.context = builder.context;
        this.baseUrl = builder.baseUrl;
        // Copies are taken here, so reusing the builder doesn't affect this config.
        this.headers = new LinkedHashMap<>(builder.headers);
        this.params = new LinkedHashMap<>(builder.params);
        this.appKey = builder.appKey;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Sets or replaces a header for every later request made with this config.
     */
    public synchronized void setHeader(String name, String value) {
        // A repeated name replaces its earlier value.
        headers.put(name, value);
    }

    public synchronized Map<String, String> getHeaders() {
        // A copy, so a caller walking it isn't disturbed by a concurrent setHeader.
        return new LinkedHashMap<>(headers);
    }

    public Map<String, Object> getParams() {
        // The live map: changes made through it reach later requests, and no lock guards it.
        return params;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public List<Interceptor2> getInterceptors() {
        // The live list, which HttpManager adds to and removes from.
        return interceptors;
    }

    public static class Builder {
        private final Context context;
        private String baseUrl;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, Object> params = new LinkedHashMap<>();
        private String appKey;
        /**
         * Each timeout defaults to 15,000, in the milliseconds HttpClient applies.
         */
        private int connectTimeout = 15000;
        private int readTimeout = 15000;

        /**
         * Package-private; outside code starts from HttpConfig.newBuilder.
         */
        Builder(Context context) {
            this.context = context;
        }

        public Builder addHeader(String name, String value) {
            // A repeated name replaces the earlier value.
            headers.put(name, value);
            return this;
        }

        public Builder addParam(String name, Object value) {
            // A null value is kept here but skipped when HttpClient sends params.
            params.put(name, value);
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder connectTimeout(int millis) {
            this.connectTimeout = millis;
            return this;
        }

        public Builder readTimeout(int millis) {
            this.readTimeout = millis;
            return this;
        }

        public HttpConfig build() {
            return new HttpConfig(this);
        }
    }
}
