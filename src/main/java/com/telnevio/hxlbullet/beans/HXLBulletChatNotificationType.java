/*
 * Names the three kinds of notification that an observer can subscribe to through addObserver.
 */
package com.telnevio.hxlbullet.beans;

public enum HXLBulletChatNotificationType {

    /**
     * 消息
     */
    HXLBulletCHatMessageType,

    /**
     * 状态
     */
    HXLBulletChatStatusType,

    /**
     * 失败
     */
    HXLBulletFailed

}
