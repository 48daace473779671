/*
 * ARouter provider contract for the app's version name, version code as text, and web address.
 */
package com.belvodex.ths.base.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAppInfoService extends IProvider {
    String getAppVersion();

    String getAppVersionCode();

    String getWebUrl();
}
