/*
 * Holds one access level for each kind of device data (Android ID, MAC address, IMEI, IMSI, ICCID,
 * installed apps, running processes, Wi‑Fi and location), built through the nested Builder. Each
 * level is meant to be one of the three int constants. PrivacyServiceImpl reads these fields on
 * every request to choose which backend serves it. Builder fields start at 0, which equals
 * NOT_ALLOWED, so any category the caller never sets is denied.
 */
package com.zenvivo.android.b2c.privacy.provider;

public class PrivacyConfig {
    /**
     * PrivacyServiceImpl sends 0 to the deny backend, 1 to the cache backend and 2 to the
     * full-access backend, and it treats any other number as 0.
     */
    public final static int NOT_ALLOWED = 0;
    public final static int CACHE_ALLOWED = 1;
    public final static int ALLOW_ALL = 2;
    /**
     * These fields are volatile and not final, so code may change a level on a built config and
     * other threads will see the new value on their next read.
     */
    public volatile int allowLevelAndroidID;
    public volatile int allowLevelMacAddress;
    public volatile int allowLevelIMEI;
    public volatile int allowLevelIMSI;
    public volatile int allowLevelICCID;
    public volatile int allowLevelInstallAppList;
    public volatile int allowLevelRunningAppList;
    public volatile int allowLevelWIFI;
    public volatile int allowLevelLocation;

    /**
     * The constructor is private, so instances come only from Builder.build. It copies each level
     * once, so later setter calls on the same builder do not change this config.
     */
    private PrivacyConfig(Builder builder) {
        allowLevelAndroidID = builder.allowLevelAndroidID;
        allowLevelMacAddress = builder.allowLevelMacAddress;
        allowLevelIMEI = builder.allowLevelIMEI;
        allowLevelIMSI = builder.allowLevelIMSI;
        allowLevelICCID = builder.allowLevelICCID;
        allowLevelInstallAppList = builder.allowLevelInstallAppList;
        allowLevelRunningAppList = builder.allowLevelRunningAppList;
        allowLevelWIFI = builder.allowLevelWIFI;
        allowLevelLocation = builder.allowLevelLocation;
    }


    public static class Builder {
        /**
         * A default of 0 equals NOT_ALLOWED, so a builder with no setters called produces a config
         * that denies every category.
         */
        private int allowLevelAndroidID = 0;
        private int allowLevelMacAddress = 0;
        private int allowLevelIMEI = 0;
        private int allowLevelIMSI = 0;
        private int allowLevelICCID = 0;
        private int allowLevelInstallAppList = 0;
        private int allowLevelRunningAppList = 0;
        private int allowLevelWIFI = 0;
        private int allowLevelLocation = 0;

        /**
         * Each call creates a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public PrivacyConfig build() {
            return new PrivacyConfig(this);
        }

        /**
         * @param allowLevelAndroidID 获取 AndroidID 时的可信度等级
         * @return this
         */
        public Builder setAllowLevelAndroidID(int allowLevelAndroidID) {
            // There is no range check, so a value such as 7 is stored unchanged and is later
            // served as NOT_ALLOWED. Every setter returns the builder so calls can be chained.
            this.allowLevelAndroidID = allowLevelAndroidID;
            return this;
        }

        /**
         * @param allowLevelICCID 获取 ICCID 时的可信度等级
         * @return this
         */
        public Builder setAllowLevelICCID(int allowLevelICCID) {
            this.allowLevelICCID = allowLevelICCID;
            return this;
        }

        /**
         * @param allowLevelIMEI 获取 IMEI 时的可信度等级
         * @return this
         */
        public Builder setAllowLevelIMEI(int allowLevelIMEI) {
            this.allowLevelIMEI = allowLevelIMEI;
            return this;
        }

        /**
         * @param allowLevelIMSI 获取 IMSI 时的可信度等级
         * @return this
         */
        public Builder setAllowLevelIMSI(int allowLevelIMSI) {
            this.allowLevelIMSI = allowLevelIMSI;
            return this;
        }

        /**
         * @param allowLevelInstallAppList 获取已安装应用列表时的可信度等级
         * @return this
         */
        public Builder setAllowLevelInstallAppList(int allowLevelInstallAppList) {
            this.allowLevelInstallAppList = allowLevelInstallAppList;
            return this;
        }

        /**
         * @param allowLevelLocation 位置信息相关 的可信度等级
         * @return this
         */
        public Builder setAllowLevelLocation(int allowLevelLocation) {
            this.allowLevelLocation = allowLevelLocation;
            return this;
        }

        /**
         * @param allowLevelMacAddress 获取 MacAddress 时的可信度等级
         * @return this
         */
        public Builder setAllowLevelMacAddress(int allowLevelMacAddress) {
            this.allowLevelMacAddress = allowLevelMacAddress;
            return this;
        }

        /**
         * @param allowLevelRunningAppList 获取正在运行的进程列表时的可信度等级
         * @return this
         */
        public Builder setAllowLevelRunningAppList(int allowLevelRunningAppList) {
            this.allowLevelRunningAppList = allowLevelRunningAppList;
            return this;
        }

        /**
         * @param allowLevelWIFI 获取 wifi 信息 时的可信度等级
         * @return this
         */
        public Builder setAllowLevelWIFI(int allowLevelWIFI) {
            this.allowLevelWIFI = allowLevelWIFI;
            return this;
        }
    }
}
