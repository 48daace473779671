/*
 * Runs a request through BaseUrlInterceptor inside a real OkHttpClient. A second interceptor
 * records the request that reaches it and answers 200 itself. resolveBaseUrl is overridden to know
 * only one key, so each test controls what the interceptor resolves.
 */
package com.belvodex.ths.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belvodex.ths.base.net.interceptor.BaseUrlInterceptor;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The "base_url_key" header picks the host of a request: scheme, host and port swapped, path kept. */
public class BaseUrlInterceptorTest {

    private static Request send(String baseUrlKey) throws IOException {
        AtomicReference<Request> sent = new AtomicReference<>();
        BaseUrlInterceptor interceptor = new BaseUrlInterceptor() {
            @Override
            public String resolveBaseUrl(String key) {
                // The resolved URL has a path of its own, but the expected URL keeps the request's
                // path, so only scheme, host and port are taken from it.
                return "base_ip_new".equals(key) ? "https://stand-in.example:8443/ignored/path" : null;
            }
        };
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
                })
                .build();
        client.newCall(new Request.Builder().url("http://127.0.0.1:18765/app/v2/list?page=2")
                .header("base_url_key", baseUrlKey).build()).execute().close();
        return sent.get();
    }

    @Test
    public void knownKeySwapsTheHostAndDropsTheHeader() throws IOException {
        Request request = send("base_ip_new");
        assertEquals("https://stand-in.example:8443/app/v2/list?page=2", request.url().toString());
        assertNull(request.header("base_url_key"));
    }

    @Test
    public void unknownKeyLeavesTheRequestAsItIs() throws IOException {
        Request request = send("no_such_host");
        // A null from resolveBaseUrl leaves the URL untouched, port and scheme included.
        assertEquals("http://127.0.0.1:18765/app/v2/list?page=2", request.url().toString());
    }
}
