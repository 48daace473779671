/*
 * Mutable holder for one entry of the update list: file name, operation, type, download URL, local
 * path, prompt text, version strings and the forced-update flag. AppUpdateManager fills one from
 * the server reply. UpdateFileListManager reads the option, URL, name and path to download it, and
 * reads the app version and forced flag to decide on the prompt.
 */
package com.belvodex.ths.update;

public class UpdateFileInfo {
    private String fileName;
    /**
     * Holds one of UpdateFileListManager's OPERATION_ strings; startFirstDownload downloads only
     * "add" or "modify", compared ignoring case.
     */
    private String option;
    private String purpose;
    private String type;
    private String state;
    private String path;
    private String tip;
    private String url;
    private int versionCode;
    /**
     * Version name without a leading V. It is compared by exact string equality, so "3.2" and
     * "3.2.0" count as different versions.
     */
    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * When true, the upgrade dialog cannot be cancelled and is shown regardless of throttling or
     * an ignored version.
     */
    private boolean compelUpdate;

    public boolean isCompelUpdate() {
        return compelUpdate;
    }

    public void setCompelUpdate(boolean compelUpdate) {
        this.compelUpdate = compelUpdate;
    }

    public String getFileName() {
        return fileName;
    }

    public String getOption() {
        return option;
    }

    public String getPath() {
        return path;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getState() {
        return state;
    }

    public String getTip() {
        return tip;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
