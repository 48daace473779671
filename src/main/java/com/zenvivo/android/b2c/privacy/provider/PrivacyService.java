/*
 * Entry point to the privacy-gated device data. The config can be replaced at runtime through
 * updatePrivacyConfig, and getPrivacyConfig is declared nullable, so readers must handle none.
 */
package com.zenvivo.android.b2c.privacy.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The privacy-gated device data, with the levels of the config in force.
 */
public interface PrivacyService extends PrivacyLevelService {
    @Nullable
    PrivacyConfig getPrivacyConfig();

    void updatePrivacyConfig(@NonNull PrivacyConfig config);

    @NonNull
    String getProcessName(@NonNull Context context);

    void setLogEnabled(boolean enabled);
}
