/*
 * Holds one user-profile update for fastjson serialization. It has the same identity and time
 * fields as EventDataModel, a type string in place of an event name, and a free-form org.json
 * JSONObject of properties instead of the fixed PresetPropertyModel. Only distinct_id is renamed
 * by annotation; the other fields keep their Java names as keys.
 */
package com.evtanix.ums.polaris.net.model.request;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONObject;

/**
 * @ClassName ProfileDataModel
 */
public class ProfileDataModel {
    @JSONField(name = "distinct_id")
    private String distinctId;
    private long time;
    private String type;
    private String device;
    private String phone;
    private String account;
    /**
     * An open-ended key/value set, so any profile attribute can be sent without changing this
     * class; its contents are not checked here.
     */
    private JSONObject properties;

    public String getAccount() {
        return account;
    }

    public String getDevice() {
        return device;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public String getPhone() {
        return phone;
    }

    public JSONObject getProperties() {
        return properties;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProperties(JSONObject properties) {
        this.properties = properties;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Properties print through JSONObject.toString, which renders them as JSON text, or as null
     * when unset.
     */
    @Override
    public String toString() {
        return "ProfileDataModel{" +
                "distinctId='" + distinctId + '\'' +
                ", time=" + time +
                ", type='" + type + '\'' +
                ", device='" + device + '\'' +
                ", phone='" + phone + '\'' +
                ", account='" + account + '\'' +
                ", properties=" + properties +
                '}';
    }

    /**
     * Stores the caller's JSONObject reference itself, so later changes the caller makes to that
     * object show up here too.
     */
    public ProfileDataModel(String distinctId, long time, String type, String device, String phone, String account, JSONObject properties) {
        this.distinctId = distinctId;
        this.time = time;
        this.type = type;
        this.device = device;
        this.phone = phone;
        this.account = account;
        this.properties = properties;
    }

    public ProfileDataModel(){

    }
}
