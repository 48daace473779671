/*
 * Wraps the app's theme config as a single AppThemeConfigBean.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * The app skin config.
 */
public class SkinConfigBean implements Serializable {
    /**
     * Null when the config object is absent, so check it before use.
     */
    private AppThemeConfigBean config;

    public AppThemeConfigBean getConfig() {
        return config;
    }

    public void setConfig(AppThemeConfigBean config) {
        this.config = config;
    }
}
