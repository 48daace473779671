/*
 * Holds one tracked event for fastjson serialization. It records who acted (distinct id, device,
 * phone, account), when, and the event name, plus a nested PresetPropertyModel with device and
 * page context. The nested object is written as a JSON object under its own annotated keys, so the
 * whole payload is shaped by these two classes.
 */
package com.evtanix.ums.polaris.net.model.request;

import com.alibaba.fastjson.annotation.JSONField;

public class EventDataModel {
    /**
     * Serialized as distinct_id; every other field here keeps its Java name as its key.
     */
    @JSONField(name = "distinct_id")
    private String distinctId;
    /**
     * Stays 0 unless set by the constructor or setTime.
     */
    private long time;
    private String event;
    private String device;
    private String phone;
    private String account;
    private PresetPropertyModel properties;

    public String getAccount() {
        return account;
    }

    public String getDevice() {
        return device;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public String getEvent() {
        return event;
    }

    public String getPhone() {
        return phone;
    }

    public PresetPropertyModel getProperties() {
        return properties;
    }

    public long getTime() {
        return time;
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

    public void setEvent(String event) {
        this.event = event;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProperties(PresetPropertyModel properties) {
        this.properties = properties;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Properties are printed through PresetPropertyModel.toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "EventDataModel{" +
                "distinctId='" + distinctId + '\'' +
                ", time=" + time +
                ", event='" + event + '\'' +
                ", device='" + device + '\'' +
                ", phone='" + phone + '\'' +
                ", account='" + account + '\'' +
                ", properties=" + properties +
                '}';
    }

    /**
     * Fills every field in declaration order without checking any value, so nulls pass straight
     * through.
     */
    public EventDataModel(String distinctId, long time, String event, String device, String phone, String account, PresetPropertyModel properties) {
        this.distinctId = distinctId;
        this.time = time;
        this.event = event;
        this.device = device;
        this.phone = phone;
        this.account = account;
        this.properties = properties;
    }

    public EventDataModel(){}
}
