/*
 * Declares the same four JSON keys as AppUpdateRequestModel, with version_code on versionName, but
 * has no getters, setters or constructors.
 */
package com.evtanix.ums.polaris.net.model.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @ClassName UpdateAppParamModel
 */
public class UpdateAppParamModel {
    @JSONField(name = "appkey")
    private String appKey;
    @JSONField(name = "version_code")
    private String versionName;
    @JSONField(name = "manifest_version_code")
    private String versionCode;
    @JSONField(name = "deviceid")
    private String deviceId;
}
