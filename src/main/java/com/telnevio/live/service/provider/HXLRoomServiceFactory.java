/*
 * Hands out service implementations for interfaces: it rejects classes that are not interfaces,
 * then delegates to one shared proxy generator created when this class loads.
 */
package com.telnevio.live.service.provider;

import com.telnevio.live.service.base.sdk.HXLBaseService;

public final class HXLRoomServiceFactory {

    private static IServiceImplGenerator mGenerator = (IServiceImplGenerator) ProxyGenerator.getProxy(HXLRoomServiceFactory.class);

    public static <T> T getService(Class<T> clazz, HXLBaseService.BaseServiceParamsCallback callback) {
        if (!clazz.isInterface()) {
            throw new IllegalArgumentException("only accept interface: " + clazz);
        }
        // Unchecked cast; a null returned by the generator reaches the caller as null.
        return (T) mGenerator.getService(clazz, callback);
    }

}
