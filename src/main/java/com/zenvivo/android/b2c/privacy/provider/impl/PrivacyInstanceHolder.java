/*
 * Lazily creates and caches a single PrivacyService through InstanceCreator. get(config) builds
 * the service on the first valid call, and get() only returns it. In either case the shared
 * ErrorImpl is returned instead when no service exists or the config is null. The holder has no
 * locking of its own and relies on PrivacyResolver's synchronized methods.
 */
package com.zenvivo.android.b2c.privacy.provider.impl;

import com.zenvivo.android.b2c.privacy.provider.PrivacyConfig;
import com.zenvivo.android.b2c.privacy.provider.PrivacyService;
import com.zenvivo.android.b2c.privacy.provider.log.PrivacyLog;

/**
 * <b>描述:</b> PrivacyService对象的持有类
 */
public class PrivacyInstanceHolder {

    private final InstanceCreator creator;

    private PrivacyService instance;

    private final ErrorImpl error = new ErrorImpl();

    public PrivacyInstanceHolder(InstanceCreator creator) {
        this.creator = creator;
    }

    public PrivacyService get(PrivacyConfig config) {
        // A null config returns the fallback even when a real instance already exists.
        if (null == config) {
            PrivacyLog.e("init THSDomainService with null PrivacyConfig!!");
            return error;
        }
        // Once an instance exists, any later config is ignored and the first one stays in effect.
        if (null != instance) {
            return instance;
        }
        instance = creator.create(config);
        return instance;
    }

    public boolean isInit() {
        return null != instance;
    }

    /**
     * @return PrivacyService
     */
    public PrivacyService get() {
        if (null == instance) {
            PrivacyLog.e("PrivacyService not registerApp");
            return error;
        }
        return instance;
    }
}
