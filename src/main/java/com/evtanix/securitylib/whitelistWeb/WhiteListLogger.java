/*
 * Log sink for whitelist events, passed to WhiteListHelper.init and called by logWhiteList.
 */
package com.evtanix.securitylib.whitelistWeb;

/**
 * @Description: 提供whitelist中使用的日志打印功能
  */
public interface WhiteListLogger {
    void log(String logTag, String key, String value);
}
