/*
 * ARouter analytics provider at "/service/ums" that reduces the seven interface methods to two
 * private helpers. All five element-event methods call click, which fills a new BaseEvent2 and
 * reports it as a click. Both page methods call page, which reports either a screen view or a page
 * end. No state is kept between calls.
 */
package com.belvodex.ths.base.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evtanix.ums.polaris.UmsEventReporter;

import event.BaseEvent2;

/**
 * The app's analytics through the UMS SDK: an element event is a click on the page (page code),
 * naming the element and its module; a page visit is a screen view on entering and a page end on
 * leaving.
 */
@Route(path = "/service/ums")
public class UmsService implements IUmsService {

    @Override
    public void init(Context context) {
    }

    private static void click(String pageCode, String elementName, String moduleName) {
        // A new event on every call, so separate reports share no object; page code goes to
        // pageId, element name to source and module name to referrer.
        BaseEvent2 event = new BaseEvent2();
        event.pageId = pageCode;
        event.source = elementName;
        event.referrer = moduleName;
        UmsEventReporter.trackClick(event);
    }

    private static void page(String pageCode, boolean isOpen) {
        // true sends a screen view and false a page end, so each visit needs one call on entering
        // and one on leaving.
        if (isOpen) {
            UmsEventReporter.trackScreenView(pageCode);
        } else {
            UmsEventReporter.trackPageEnd(pageCode);
        }
    }

    @Override
    public void onEvent(String pageCode, String elementName, String moduleName) {
        click(pageCode, elementName, moduleName);
    }

    @Override
    public void trackEvent(String pageCode, String elementName, String moduleName) {
        click(pageCode, elementName, moduleName);
    }

    @Override
    public void clickEvent(String pageCode, String elementName, String moduleName) {
        click(pageCode, elementName, moduleName);
    }

    @Override
    public void report(String pageCode, String elementName, String moduleName) {
        click(pageCode, elementName, moduleName);
    }

    @Override
    public void trackEntryClick(String pageCode, String elementName, String moduleName) {
        click(pageCode, elementName, moduleName);
    }

    @Override
    public void trackPage(String pageCode, String pageName, boolean isOpen) {
        page(pageCode, isOpen);
    }

    @Override
    public void trackChannelStat(String pageCode, String pageName, boolean isOpen) {
        page(pageCode, isOpen);
    }
}
