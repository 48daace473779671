package com.telnevio.liveaddons.http;

/**
 * Marker for objects kept in HttpConfig.getInterceptors(); the response parser hands each
 * response to those that are response interceptors.
 */
public interface Interceptor2 {
}
