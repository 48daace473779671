/*
 * Base for services that hold one ServiceConfig, which may be null; subclasses then pass a null
 * HttpConfig to HttpRequests.
 */
package com.telnevio.hxlbullet.transport;

import com.telnevio.liveaddons.http.HttpConfig;

/**
 * 封装服务类
 *
 */
public class BaseService {
    private ServiceConfig config;

    public BaseService(ServiceConfig config) {
        this.config = config;
    }

    protected ServiceConfig getConfig() {
        return config;
    }

    public static class ServiceConfig {
        public HttpConfig httpConfig;
    }
}
