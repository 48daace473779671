/*
 * Static entry point that owns one PrivacyInstanceHolder. registerApp creates the service on the
 * first call that has a non-null config, and getService returns that service or the fallback.
 * Every method is synchronized on the class, which serializes access to the holder's unguarded
 * instance field.
 */
package com.zenvivo.android.b2c.privacy.provider;

import androidx.annotation.NonNull;

import com.zenvivo.android.b2c.privacy.provider.impl.InstanceCreator;
import com.zenvivo.android.b2c.privacy.provider.impl.PrivacyInstanceHolder;

public final class PrivacyResolver {

    private PrivacyResolver() {

    }

    private static final PrivacyInstanceHolder holder = new PrivacyInstanceHolder(new InstanceCreator());

    /**
     * 注册当前需要授权的app
     *
     * @return PrivacyService
     */
    @NonNull
    public static synchronized PrivacyService registerApp(PrivacyConfig config) {
        // A second registerApp call returns the existing service and does not apply the new
        // config. Use updatePrivacyConfig on the returned service to change levels.
        return holder.get(config);
    }

    /**
     * @return PrivacyService
     */
    public static synchronized PrivacyService getService() {
        return holder.get();
    }

    public static synchronized boolean isInit() {
        return holder.isInit();
    }
}
