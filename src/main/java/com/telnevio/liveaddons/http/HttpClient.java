/*
 * One shared client: call turns each request into an OkHttp call by merging config and request
 * params, building a GET query or a POST form, adding the config headers and running it
 * synchronously. The async execute runs call on a cached thread pool with retries and sends the
 * last response to onSucceed for 2xx, else to onFailed. The blocking execute runs call once on the
 * caller's thread. call itself never throws; failures come back as a response with code -1 and the
 * exception.
 */
package com.telnevio.liveaddons.http;

import android.util.Log;

import com.telnevio.liveaddons.http.request.BaseHttpRequest;
import com.telnevio.liveaddons.http.request.RequestMethod;
import com.telnevio.liveaddons.http.tools.HttpLogger;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import response.HttpResponse;

/**
 * Sends requests over OkHttp with the request's config (or the global one): its base URL, headers
 * and params. Asynchronous calls run on a worker pool and report to the callback there.
 */
public class HttpClient {

    /**
     * Made eagerly with the class, so getInstance never returns null.
     */
    private static final HttpClient instance = new HttpClient();

    /**
     * One base client; copies made with newBuilder share its connection pool and dispatcher.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * A cached pool adds a thread whenever none is idle, with no upper bound.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static HttpClient getInstance() {
        return instance;
    }

    public void execute(BaseHttpRequest<String> request, ResponseCallback<String> callback) {
        // No retries: a single attempt.
        execute(request, callback, 0);
    }

    /**
     * A request that gets no answer (I/O error) or a 5xx answer is sent again, up to retryCount
     * more times.
     */
    public void execute(final BaseHttpRequest<String> request, final ResponseCallback<String> callback, final int retryCount) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse<String> response = null;
                // A retryCount below 0 counts as 0; e.g. retryCount 2 allows up to 3 attempts.
                for (int attempt = 0; attempt <= Math.max(0, retryCount); attempt++) {
                    response = call(request);
                    // Any answer below 500, 4xx included, ends the loop; only failures (code -1
                    // with an exception) and 5xx answers are sent again.
                    if (response.getException() == null && response.getResponseCode() < 500) {
                        break;
                    }
                }
                // Without a callback the request is still sent; only the report is skipped.
                if (callback == null) {
                    return;
                }
                // Only a 2xx with no exception counts as success; 3xx, 4xx and a last-attempt 5xx
                // or failure all go to onFailed.
                if (response.getException() == null && response.getResponseCode() >= 200 && response.getResponseCode() < 300) {
                    callback.onSucceed(response);
                } else {
                    callback.onFailed(response);
                }
            }
        });
    }

    /**
     * Blocking call; an I/O error is thrown.
     */
    public HttpResponse<String> execute(BaseHttpRequest<String> request) throws Exception {
        HttpResponse<String> response = call(request);
        // Any failure inside call is rethrown here; an HTTP error status is returned as a normal
        // response.
        if (response.getException() != null) {
            throw response.getException();
        }
        return response;
    }

    private HttpResponse<String> call(BaseHttpRequest<String> request) {
        // The request's own config wins; the global one is used only when the request has none.
        HttpConfig config = request.getConfig() != null ? request.getConfig() : HttpManager.getConfig();
        try {
            String baseUrl = config != null ? config.getBaseUrl() : null;
            // An empty base URL in the request's config falls back to the global one, while that
            // config's headers, params and timeouts still apply.
            if (baseUrl == null || baseUrl.isEmpty()) {
                HttpConfig global = HttpManager.getConfig();
                baseUrl = global != null ? global.getBaseUrl() : null;
            }
            if (baseUrl == null || baseUrl.isEmpty()) {
                throw new IOException("no base url for " + request.getPath());
            }
            // Trailing slashes are cut, e.g. a base ending "api/" with path "/x" joins as "api/x".
            while (baseUrl.endsWith("/")) {
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }

            Map<String, Object> params = new LinkedHashMap<>();
            if (config != null) {
                params.putAll(config.getParams());
            }
            // Request params go in after config params, so a request value replaces a config value
            // of the same name.
            params.putAll(request.getParams());

            // The path is appended as given; parse gives null for an unusable result, which
            // becomes an IOException.
            HttpUrl url = HttpUrl.parse(baseUrl + request.getPath());
            if (url == null) {
                throw new IOException("bad url " + baseUrl + request.getPath());
            }
            Request.Builder builder = new Request.Builder();
            if (request.getMethod() == RequestMethod.GET) {
                HttpUrl.Builder urlBuilder = url.newBuilder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    // Null values are skipped; every other value is sent as its String.valueOf
                    // text.
                    if (e.getValue() != null) {
                        urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                builder.url(urlBuilder.build()).get();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    if (e.getValue() != null) {
                        form.add(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                builder.url(url).post(form.build());
            }
            if (config != null) {
                for (Map.Entry<String, String> h : config.getHeaders().entrySet()) {
                    if (h.getKey() != null && h.getValue() != null) {
                        // header() replaces, so each config header name is sent once.
                        builder.header(h.getKey(), h.getValue());
                    }
                }
            }

            OkHttpClient client = okHttpClient;
            if (config != null) {
                // A derived client per call applies this config's timeouts in milliseconds.
                client = okHttpClient.newBuilder()
                        .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                        .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                        .build();
            }
            HttpLogger.log(Log.DEBUG, "--> " + request, null);
            // try-with-resources closes the response after its body is read.
            try (Response response = client.newCall(builder.build()).execute()) {
                // string() reads the whole body into memory.
                String body = response.body() != null ? response.body().string() : null;
                HttpLogger.log(Log.DEBUG, "<-- " + response.code() + " " + request.getPath() + " " + body, null);
                return new HttpResponse<>(response.code(), new Headers(response.headers()), body, null);
            }
        } catch (Exception e) {
            // Every failure, the base URL and URL checks above included, becomes code -1 with the
            // exception and no headers or body.
            HttpLogger.log(Log.WARN, "<-- failed " + request.getPath(), e);
            return new HttpResponse<>(-1, null, null, e);
        }
    }
}
