/*
 * Factory that hides the implementation class: callers get a PrivacyService built from the given
 * config, a new instance on each call.
 */
package com.zenvivo.android.b2c.privacy.provider.impl;

import androidx.annotation.NonNull;

import com.zenvivo.android.b2c.privacy.provider.PrivacyConfig;
import com.zenvivo.android.b2c.privacy.provider.PrivacyService;

/**
 * Creates the privacy service for a config.
 */
public class InstanceCreator {
    public PrivacyService create(@NonNull PrivacyConfig config) {
        return new PrivacyServiceImpl(config);
    }
}
