/*
 * ARouter provider contract that maps a key to a base URL and switches or reports the server
 * environment.
 */
package com.belvodex.ths.base.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The hosts that the "base_url_key" header of a request names.
 */
public interface INetworkService extends IProvider {
    String getBaseUrl(String baseUrlKey);

    void switchEnvironment();

    boolean isProduction();
}
