/*
 * ARouter provider contract for analytics: five element-event methods share one three-string
 * signature and two page-visit methods share another. The interface does not tell the methods in
 * each group apart, so whether they differ is left to the implementation.
 */
package com.belvodex.ths.base.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Analytics: element events (page code, element name, module name) and page visits (page code,
 * page name, true on enter and false on leave).
 */
public interface IUmsService extends IProvider {
    void onEvent(String pageCode, String elementName, String moduleName);

    void trackEvent(String pageCode, String elementName, String moduleName);

    void clickEvent(String pageCode, String elementName, String moduleName);

    void report(String pageCode, String elementName, String moduleName);

    void trackEntryClick(String pageCode, String elementName, String moduleName);

    void trackPage(String pageCode, String pageName, boolean isOpen);

    void trackChannelStat(String pageCode, String pageName, boolean isOpen);
}
