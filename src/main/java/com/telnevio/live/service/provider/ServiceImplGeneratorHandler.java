/*
 * Answers calls on the generator proxy by building a service implementation reflectively. A static
 * table maps each supported service interface's name to the fully qualified name of its
 * implementation class. invoke reads the requested interface and the callback from the call's
 * arguments, looks up the class name and asks ReflectUtils to construct it with the callback.
 * Failures are printed and become a null result.
 */
package com.telnevio.live.service.provider;

import com.telnevio.live.service.base.sdk.HXLBaseService;
import com.telnevio.live.service.provider.filelib.IHXLFileLibService;
import com.telnevio.live.service.provider.floatads.IHXLFloatAdsService;
import com.telnevio.live.service.provider.im.IHXLIMService;
import com.telnevio.live.service.provider.like.IHXLLikeService;
import com.telnevio.live.service.provider.playback.IHXLPlaybackService;
import com.telnevio.live.service.provider.product.IHXLProductService;
import com.telnevio.live.service.provider.watch.IHXLWatchService;
import com.telnevio.liveaddons.core.utils.ReflectUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

final class ServiceImplGeneratorHandler implements InvocationHandler {

    /**
     * Keyed by the interface's class name; filled once in the static block and only read
     * afterwards, so supporting a new service means adding one entry here.
     */
    private static final Map<String, String> sMap = new HashMap<>();

    static {
        sMap.put(IHXLLikeService.class.getName(), "com.telnevio.live.service.provider.like.sdk.HXLLikeServiceImpl");
        sMap.put(IHXLPlaybackService.class.getName(), "com.telnevio.live.service.provider.playback.sdk.HXLPlaybackServiceImpl");
        sMap.put(IHXLFileLibService.class.getName(), "com.telnevio.live.service.provider.filelib.sdk.HXLFileLibServiceImpl");
        sMap.put(IHXLIMService.class.getName(), "com.telnevio.live.service.provider.im.sdk.HXLIMServiceImpl");
        sMap.put(IHXLProductService.class.getName(), "com.telnevio.live.service.provider.product.sdk.HXLProductServiceImpl");
        sMap.put(IHXLWatchService.class.getName(), "com.telnevio.live.service.provider.watch.sdk.HXLWatchServiceImpl");
        sMap.put(IHXLFloatAdsService.class.getName(), "com.telnevio.live.service.provider.floatads.sdk.HXLFloatAdsServiceImpl");
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            // The invoked method is not inspected; the arguments are taken by position as
            // getService's interface class and callback.
            Class clazz = (Class) args[0];
            HXLBaseService.BaseServiceParamsCallback callback = (HXLBaseService.BaseServiceParamsCallback) args[1];
            Class[] paramsType = {HXLBaseService.BaseServiceParamsCallback.class};
            Object[] params = {callback};
            // An interface missing from sMap yields a null class name, which is passed on to
            // ReflectUtils as is.
            return ReflectUtils.newInstance(getServiceImplName(clazz), paramsType, params);
        } catch (Exception e) {
            // Any exception, including a failed cast of the arguments, is printed here and the
            // caller receives null.
            e.printStackTrace();
        }
        return null;
    }

    private String getServiceImplName(Class clazz) {
        return sMap.get(clazz.getName());
    }
}
