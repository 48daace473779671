/*
 * Creates a dynamic IServiceImplGenerator proxy, backed by a new ServiceImplGeneratorHandler and
 * loaded through the given class's loader.
 */
package com.telnevio.live.service.provider;

import java.lang.reflect.Proxy;

final class ProxyGenerator {

    static Object getProxy(Class<?> clazz) {
        return Proxy.newProxyInstance(clazz.getClassLoader(),
                new Class[]{IServiceImplGenerator.class},
                new ServiceImplGeneratorHandler());
    }

}
