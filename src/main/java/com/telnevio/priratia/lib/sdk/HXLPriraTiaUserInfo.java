/*
 * Plain holder for the host app's user id and role; username and phoneNumber are spare fields, and
 * any unset field stays null.
 */
package com.telnevio.priratia.lib.sdk;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;

public class HXLPriraTiaUserInfo {

    /**
     * 宿主APP自己的用户Id
     */
    public String userIdFromHostApp;
    /**
     * 角色
     */
    public HXLRoleType roleType;

    /**
     * 备用字段：用户昵称
     */
    public String username;

    /**
     * 备用字段：用户手机号
     */
    public String phoneNumber;
}
