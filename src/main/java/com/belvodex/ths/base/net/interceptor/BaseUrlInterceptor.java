/*
 * Lets a request pick its server with a base_url_key header. The header is resolved to a base URL
 * through the network service, removed from the request, and used to replace the request's scheme,
 * host and port. Without the header, or when the key yields no parseable URL, the request proceeds
 * as it came.
 */
package com.belvodex.ths.base.net.interceptor;

import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.service.INetworkService;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {

    /**
     * Null when the network service is not registered.
     */
    public String resolveBaseUrl(String baseUrlKey) {
        INetworkService service = (INetworkService) ProviderLookup.getProviderByPath("/network/network_service");
        if (service != null) {
            return service.getBaseUrl(baseUrlKey);
        }
        return null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        Request.Builder builder = request.newBuilder();
        List<String> headerValues = request.headers("base_url_key");
        if (!headerValues.isEmpty()) {
            //有，则表示要动态设置Base Url
            //首先删除原有的标识
            builder.removeHeader("base_url_key");
            //获取标识对应的Base Url
            String baseUrlStr = headerValues.get(0);
            String newBaseUrl = resolveBaseUrl(baseUrlStr);
            HttpUrl newBaseUrlObj = newBaseUrl == null ? null : HttpUrl.parse(newBaseUrl);
            if (newBaseUrlObj != null) {
                // Path and query stay: a request for old-host/api/x whose key resolves to
                // new-host:8443/v2 goes to new-host:8443/api/x, dropping the base's path.
                HttpUrl newFullUrl = httpUrl.newBuilder()
                        .scheme(newBaseUrlObj.scheme())
                        .host(newBaseUrlObj.host())
                        .port(newBaseUrlObj.port())
                        .build();
                return chain.proceed(builder.url(newFullUrl).build());
            }
            return chain.proceed(request);
        }
        return chain.proceed(request);
    }
}
