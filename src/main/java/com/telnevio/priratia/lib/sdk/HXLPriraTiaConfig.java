/*
 * Plain mutable holder of SDK settings with public fields and no checks; unset strings stay null
 * and enableLog defaults to false.
 */
package com.telnevio.priratia.lib.sdk;

public class HXLPriraTiaConfig {

    /**
     * 分配的应用Id
     */
    public String dataChannelAppId;
    /**
     * 数据通道服务地址
     */
    public String dataChannelServerAddress;
    /**
     * 应用所属的业务名
     */
    public String appName;
    /**
     * Web服务地址
     */
    public String webServerAddress;
    /**
     * 是否开启日志输出
     */
    public boolean enableLog;
}
