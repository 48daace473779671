/*
 * Carries one app-update response as plain mutable fields, with no validation or conversion.
 * Values go in through the no-argument constructor followed by setters, or through the all-fields
 * constructor, and come out unchanged through the getters.
 */
package com.evtanix.ums.polaris.net.model.response;

/**
 * app升级信息
 */
public class AppUpdateDataModel {

    private int flag;
    private String msg;
    private String fileurl;
    private String forceupString;
    private  String description;
    private  String version;

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, so a model with no msg shows
        // msg='null'.
        return "AppUpdateDataModel{" +
                "flag=" + flag +
                ", msg='" + msg + '\'' +
                ", fileurl='" + fileurl + '\'' +
                ", forceupString='" + forceupString + '\'' +
                ", description='" + description + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    //#region getters and setters

    public String getDescription() {
        return description;
    }

    public String getFileurl() {
        return fileurl;
    }

    public int getFlag() {
        return flag;
    }

    public String getForceupString() {
        return forceupString;
    }

    public String getMsg() {
        return msg;
    }

    public String getVersion() {
        return version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setForceupString(String forceupString) {
        this.forceupString = forceupString;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Leaves flag at 0 and every String field null until the setters run.
     */
    public AppUpdateDataModel(){}

    /**
     * Argument order matches field order, and all six values are stored as given, with no null
     * checks.
     */
    public AppUpdateDataModel(int flag, String msg, String fileurl, String forceupString, String description, String version) {
        this.flag = flag;
        this.msg = msg;
        this.fileurl = fileurl;
        this.forceupString = forceupString;
        this.description = description;
        this.version = version;
    }

    //#endregion getters and setters
}
