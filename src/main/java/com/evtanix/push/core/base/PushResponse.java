/*
 * A read-only view of a delivered message's fields, except the result code, which setResult lets a
 * handler record. toMessage converts the message into the library's PushMessage entity, and
 * implementations adapt each platform's payload to these getters.
 */
package com.evtanix.push.core.base;

import com.evtanix.push.core.entity.PushMessage;

/**
 * A push message as a platform delivered it.
 */
public interface PushResponse {
    String getDisplayMode();

    String getTitle();

    String getTopic();

    String getDescription();

    String getEncryption();

    boolean isNotified();

    String getMsgId();

    int getNotifyType();

    String getStockCode();

    String getColumn();

    int getNotifyId();

    String getUserAccount();

    String getCategory();

    boolean isPassThrough();

    boolean isArrivedMessage();

    String getContentView();

    int getResult();

    void setResult(int result);

    String getFundLogin();

    String getExtension();

    String getContent();

    String getConfirmText();

    String getCreateTime();

    int getMessageType();

    String getMessageId();

    String getAlias();

    String getMessageTypeStr();

    PushMessage toMessage();
}
