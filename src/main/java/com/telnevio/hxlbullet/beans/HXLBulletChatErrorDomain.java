package com.telnevio.hxlbullet.beans;

/**
 * 错误类型
 */
public enum HXLBulletChatErrorDomain {

    /**
     * 网络错误
     */
    HXLBulletChatNetworkErrorDomain,

    /**
     * 业务层失败
     */
    HXLBulletChatBusinessFailedErrorDomain

}
