package com.telnevio.live.service.provider;

import com.telnevio.live.service.base.sdk.HXLBaseService;

/**
 * Implemented only through a dynamic proxy, so it has no concrete class.
 */
interface IServiceImplGenerator {

    /**
     * Returns an instance implementing the given service interface.
     *
     * @param clazz    the service interface class
     * @param callback the callback passed to the implementation
     * @return the service implementation instance
     */
    Object getService(Class<?> clazz, HXLBaseService.BaseServiceParamsCallback callback);
}
