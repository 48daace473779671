/*
 * ARouter provider at "/service/app_info" that answers version queries through CommonUtils and the
 * web address from a string resource; init has nothing to set up.
 */
package com.belvodex.ths.base.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.utils.CommonUtils;

@Route(path = "/service/app_info")
public class AppInfoService implements IAppInfoService {

    @Override
    public void init(Context context) {
    }

    @Override
    public String getAppVersion() {
        return CommonUtils.getVersionName();
    }

    @Override
    public String getAppVersionCode() {
        // The numeric version code is turned into text to fit the interface's String return type.
        return String.valueOf(CommonUtils.getVersionCode(YSApplication.getApplication()));
    }

    @Override
    public String getWebUrl() {
        return YSApplication.getApplication().getString(R.string.base_ip_new);
    }
}
