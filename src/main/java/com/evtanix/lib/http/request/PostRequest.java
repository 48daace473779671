/*
 * Sends a form POST. params gathers fields, and execute encodes them and queues the call on the
 * shared client. Each OkHttp callback turns its outcome into an HttpResponse that deliver hands to
 * the callback. Network failures and body-reading failures both arrive as code -1 with the
 * exception set.
 */
package com.evtanix.lib.http.request;

import android.os.Handler;
import android.os.Looper;

import com.evtanix.lib.http.HttpRequestManagerFactory;
import com.evtanix.lib.http.model.HttpResponse;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import callback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A form POST; execute sends it on OkHttp's threads and answers on the main thread.
 */
public class PostRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    /**
     * LinkedHashMap makes the form body list fields in the order they were added. A key added
     * again keeps its first position but takes the newest value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public void execute(final HttpCallback<String> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty field rather than dropped.
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        HttpRequestManagerFactory.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new HttpResponse<String>(-1, null, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // string() reads the whole body into memory. If that read fails, the status
                    // code is lost, because the error is reported like a transport failure.
                    body = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    deliver(callback, new HttpResponse<String>(-1, null, null, e));
                    return;
                }
                deliver(callback, new HttpResponse<>(response.code(), response.headers(), body, null));
            }
        });
    }

    private static void deliver(final HttpCallback<String> callback, final HttpResponse<String> response) {
        if (callback == null) {
            // With no callback the request is still sent, but its result is dropped.
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(response);
            }
        });
    }
}
