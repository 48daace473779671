/*
 * Collects the preset context attached to an event: app and library identity, device and OS
 * details, network, screen size, login and first-day flags, page and element identifiers, and
 * event duration. Each field maps to a JSON key through its fastjson annotation, or keeps its own
 * name when it has none. Four fields start with presets (app type, os, lib and lib version), which
 * survive only when the object is built with the no-arg constructor and setters. The full
 * constructor overwrites every field, presets included. EventDataModel holds one instance as its
 * properties.
 */
package com.evtanix.ums.polaris.net.model.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @ClassName PresetPropertyModel
 */
public class PresetPropertyModel {
    /**
     * Preset to app, so an instance made by the no-arg constructor already reports a type; a
     * setter or the full constructor can replace it, even with null.
     */
    @JSONField(name = "app_type")
    private String appType = "app";
    @JSONField(name = "app_version")
    private String appVersion;
    /**
     * The key devicename has no underscore, unlike app_type or os_version, so the annotation only
     * pins the name the field already has.
     */
    @JSONField(name = "devicename")
    private String devicename;
    private String manufacturer;
    @JSONField(name = "os_version")
    private String osVersion;
    /**
     * Unannotated, so written under the key os and preset to android; it is independent of the lib
     * preset below.
     */
    private String os = "android";
    /**
     * mccmnc and network carry no annotation and are written under their field names as given.
     */
    private String mccmnc;
    private String network;
    /**
     * Screen width and height are kept as strings, so callers convert any numeric size before
     * setting them, and the JSON values are strings.
     */
    @JSONField(name = "screen_width")
    private String screenWidth;
    @JSONField(name = "screen_height")
    private String screenHeight;
    /**
     * Primitive flag that is false unless set, so unknown and a real false look the same in the
     * output.
     */
    @JSONField(name = "is_first_day")
    private boolean isFirstDay;
    @JSONField(name = "launch_scene")
    private String launchScene;
    /**
     * Preset to java, and libVersion to a fixed version string; together they identify the sending
     * library unless a setter or the full constructor changes them.
     */
    private String lib = "java";
    @JSONField(name = "lib_version")
    private String libVersion = "1.0.21";
    /**
     * Page fields come in two sets: page_unicode and page_name for the current page, and the
     * source_ fields for the page or module named as the source.
     */
    @JSONField(name = "page_unicode")
    private String pageUnicode;
    @JSONField(name = "page_name")
    private String pageName;
    @JSONField(name = "source_page_name")
    private String sourcePageName;
    @JSONField(name = "source_page_unicode")
    private String sourcePageUnicode;
    @JSONField(name = "source_module_name")
    private String sourceModuleName;
    /**
     * Element fields name an element, its module and its index; the index is a string, not a
     * number.
     */
    @JSONField(name = "element_name")
    private String elementName;
    @JSONField(name = "element_module_name")
    private String elementModuleName;
    @JSONField(name = "element_index")
    private String elementIndex;
    /**
     * imei, imsi and wifi_mac hold device identifiers supplied by the caller; this class does not
     * read them from the device.
     */
    private String imei;
    private String imsi;
    @JSONField(name = "wifi_mac")
    private String wifiMac;
    /**
     * Primitive long, so it is 0 when no duration is set; the unit is whatever the caller
     * supplies.
     */
    @JSONField(name = "event_duration")
    private long eventDuration;
    /**
     * The two login flags are independent booleans, so both can be true or both false; nothing
     * here keeps them exclusive.
     */
    @JSONField(name = "is_account_login")
    private boolean isAccountLogin;
    @JSONField(name = "is_phone_login")
    private boolean isPhoneLogin;

    /**
     * Returns app unless the field was replaced, including replacement by null through the full
     * constructor.
     */
    public String getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDevicename() {
        return devicename;
    }

    public String getElementIndex() {
        return elementIndex;
    }

    public String getElementModuleName() {
        return elementModuleName;
    }

    public String getElementName() {
        return elementName;
    }

    public long getEventDuration() {
        return eventDuration;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getLaunchScene() {
        return launchScene;
    }

    public String getLib() {
        return lib;
    }

    public String getLibVersion() {
        return libVersion;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMccmnc() {
        return mccmnc;
    }

    public String getNetwork() {
        return network;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageUnicode() {
        return pageUnicode;
    }

    public String getScreenHeight() {
        return screenHeight;
    }

    public String getScreenWidth() {
        return screenWidth;
    }

    public String getSourceModuleName() {
        return sourceModuleName;
    }

    public String getSourcePageName() {
        return sourcePageName;
    }

    public String getSourcePageUnicode() {
        return sourcePageUnicode;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    /**
     * Boolean getters use the is prefix and setters drop it; for example, setAccountLogin(true)
     * makes isAccountLogin() return true.
     */
    public boolean isAccountLogin() {
        return isAccountLogin;
    }

    public boolean isFirstDay() {
        return isFirstDay;
    }

    public boolean isPhoneLogin() {
        return isPhoneLogin;
    }

    public void setAccountLogin(boolean accountLogin) {
        isAccountLogin = accountLogin;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public void setElementIndex(String elementIndex) {
        this.elementIndex = elementIndex;
    }

    public void setElementModuleName(String elementModuleName) {
        this.elementModuleName = elementModuleName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public void setEventDuration(long eventDuration) {
        this.eventDuration = eventDuration;
    }

    public void setFirstDay(boolean firstDay) {
        isFirstDay = firstDay;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setLaunchScene(String launchScene) {
        this.launchScene = launchScene;
    }

    public void setLib(String lib) {
        this.lib = lib;
    }

    public void setLibVersion(String libVersion) {
        this.libVersion = libVersion;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMccmnc(String mccmnc) {
        this.mccmnc = mccmnc;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    /**
     * Replacing os drops the android preset for this instance only; other instances keep their
     * own.
     */
    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageUnicode(String pageUnicode) {
        this.pageUnicode = pageUnicode;
    }

    public void setPhoneLogin(boolean phoneLogin) {
        isPhoneLogin = phoneLogin;
    }

    public void setScreenHeight(String screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(String screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setSourceModuleName(String sourceModuleName) {
        this.sourceModuleName = sourceModuleName;
    }

    public void setSourcePageName(String sourcePageName) {
        this.sourcePageName = sourcePageName;
    }

    public void setSourcePageUnicode(String sourcePageUnicode) {
        this.sourcePageUnicode = sourcePageUnicode;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    /**
     * Builds a debug string of every field in declaration order; it is not the JSON form, which
     * uses the annotated keys.
     */
    @Override
    public String toString() {
        return "PresetPropertyModel{" +
                "appType='" + appType + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", device'" + devicename + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", os='" + os + '\'' +
                ", mccmnc='" + mccmnc + '\'' +
                ", network='" + network + '\'' +
                ", screenWidth='" + screenWidth + '\'' +
                ", screenHeight='" + screenHeight + '\'' +
                ", isFirstDay=" + isFirstDay +
                ", launchScene='" + launchScene + '\'' +
                ", lib='" + lib + '\'' +
                ", libVersion='" + libVersion + '\'' +
                ", pageUnicode='" + pageUnicode + '\'' +
                ", page'" + pageName + '\'' +
                ", sourcePage'" + sourcePageName + '\'' +
                ", sourcePageUnicode='" + sourcePageUnicode + '\'' +
                ", sourceModule'" + sourceModuleName + '\'' +
                ", element'" + elementName + '\'' +
                ", elementModule'" + elementModuleName + '\'' +
                ", elementIndex='" + elementIndex + '\'' +
                ", imei='" + imei + '\'' +
                ", imsi='" + imsi + '\'' +
                ", wifiMac='" + wifiMac + '\'' +
                ", eventDuration=" + eventDuration +
                ", isAccountLogin=" + isAccountLogin +
                ", isPhoneLogin=" + isPhoneLogin +
                '}';
    }

    /**
     * Takes all 28 values positionally, in field order. Passing null for appType, os, lib or
     * libVersion clears their presets rather than keeping them. With this many adjacent String
     * parameters, a shifted argument still compiles.
     */
    public PresetPropertyModel(String appType, String appVersion, String devicename, String manufacturer, String osVersion, String os, String mccmnc, String network, String screenWidth, String screenHeight, boolean isFirstDay, String launchScene, String lib, String libVersion, String pageUnicode, String pageName, String sourcePageName, String sourcePageUnicode, String sourceModuleName, String elementName, String elementModuleName, String elementIndex, String imei, String imsi, String wifiMac, long eventDuration, boolean isAccountLogin, boolean isPhoneLogin) {
        this.appType = appType;
        this.appVersion = appVersion;
        this.devicename = devicename;
        this.manufacturer = manufacturer;
        this.osVersion = osVersion;
        this.os = os;
        this.mccmnc = mccmnc;
        this.network = network;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.isFirstDay = isFirstDay;
        this.launchScene = launchScene;
        this.lib = lib;
        this.libVersion = libVersion;
        this.pageUnicode = pageUnicode;
        this.pageName = pageName;
        this.sourcePageName = sourcePageName;
        this.sourcePageUnicode = sourcePageUnicode;
        this.sourceModuleName = sourceModuleName;
        this.elementName = elementName;
        this.elementModuleName = elementModuleName;
        this.elementIndex = elementIndex;
        this.imei = imei;
        this.imsi = imsi;
        this.wifiMac = wifiMac;
        this.eventDuration = eventDuration;
        this.isAccountLogin = isAccountLogin;
        this.isPhoneLogin = isPhoneLogin;
    }

    /**
     * Leaves the four presets in place and every other field null, false or 0 until set.
     */
    public PresetPropertyModel() {
    }
}
