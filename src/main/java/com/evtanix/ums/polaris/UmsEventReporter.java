/*
 * Static shortcuts that build or name an event and hand it to the UmsManager singleton's queue.
 * Each call goes through UmsManager.send, which logs an error and drops the event if
 * UmsManager.init has not run. trackAccountBind also updates the shared session state before
 * sending a profile event.
 */
package com.evtanix.ums.polaris;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evtanix.ums.polaris.base.LoginType;
import com.evtanix.ums.polaris.base.UmsProfileType;

import event.BaseEvent2;
import event.ClickEvent;
import event.ExposureEvent;
import event.PageStartEvent;
import event.ProfileEvent;
import event.WebCommonModel;

/**
 * Ums 简化事件上报, 方面调自: 事件上报
 */
public class UmsEventReporter {

    /**
     * The screen name becomes the event's pageId under the fixed name "app_view_screen".
     */
    public static void trackScreenView(String screenName) {
        BaseEvent2 event = new ExposureEvent();
        event.eventName = "app_view_screen";
        event.pageId = screenName;
        UmsManager.getInstance().send(event);
    }

    /**
     * Overwrites whatever eventName the caller set.
     */
    public static void trackClick(BaseEvent2 event) {
        event.eventName = "app_click";
        sendEvent(event);
    }

    public static void sendEvent(BaseEvent2 event) {
        UmsManager.getInstance().send(event);
    }

    public static void sendProfile(ProfileEvent event) {
        UmsManager.getInstance().send(event);
    }

    public static void sendPing() {
        UmsManager.getInstance().send(new PageStartEvent());
    }

    /**
     * The JSON is parsed with fastjson into a WebCommonModel, which is queued without further
     * changes.
     */
    public static void trackFromJson(String json) {
        WebCommonModel model = JSON.parseObject(json, WebCommonModel.class);
        UmsManager.getInstance().send(model);
    }

    /**
     * A phone bind puts the value in profileKey, while an account bind puts it in profileValue;
     * any other login type sends a ProfileEvent with no profile type set.
     */
    public static void trackAccountBind(LoginType loginType, String value) {
        UmsSessionState session = UmsManager.getInstance().getSession();
        ProfileEvent event = new ProfileEvent();
        if (loginType == LoginType.PHONE) {
            event.profileType = UmsProfileType.phone_bind;
            event.profileKey = value;
            // Re-binding the same phone only marks the profile dirty and sends nothing; a new
            // phone is stored, and setPhone marks it dirty as well.
            if (TextUtils.equals(value, session.getPhone())) {
                session.setProfileDirty(true);
                return;
            }
            session.setPhone(value);
        } else if (loginType == LoginType.ACCOUNT) {
            event.profileType = UmsProfileType.acct_bind;
            event.profileValue = value;
            session.setAccount(value);
        }
        sendProfile(event);
    }

    /**
     * Unlike trackClick, no eventName is assigned here, so the ClickEvent carries only the given
     * pageId.
     */
    public static void trackPageEnd(String userData) {
        BaseEvent2 event = new ClickEvent();
        event.pageId = userData;
        UmsManager.getInstance().send(event);
    }
}
