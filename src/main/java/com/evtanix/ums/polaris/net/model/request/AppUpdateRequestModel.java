/*
 * Carries the four values of an app update request (app key, version name, version code and device
 * id) as a plain bean whose fastjson annotations set the JSON keys. Callers fill it through the
 * four-argument constructor or through setters before it is serialized.
 */
package com.evtanix.ums.polaris.net.model.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @ClassName AppUpdateRequestModel
 */
public class AppUpdateRequestModel {

    private String appkey;

    /**
     * The JSON key version_code holds the version name, not the code, so keep this pairing when
     * renaming either side.
     */
    @JSONField(name = "version_code")
    private String versionName;

    /**
     * The version code goes out under manifest_version_code instead.
     */
    @JSONField(name = "manifest_version_code")
    private String versionCode;

    @JSONField(name = "deviceid")
    private String deviceId;

    public String getAppkey() {
        return appkey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        return "AppUpdateRequestModel{" +
                "appkey='" + appkey + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }

    /**
     * Arguments take the name before the code; swapping them sends each value under the other key.
     */
    public AppUpdateRequestModel(String appkey, String versionName, String versionCode, String deviceId) {
        this.appkey = appkey;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.deviceId = deviceId;
    }

    public AppUpdateRequestModel() {
    }
}
