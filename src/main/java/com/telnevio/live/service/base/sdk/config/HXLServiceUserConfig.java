/*
 * Plain holder for a user's ID, name, phone number and role type, all in public fields.
 */
package com.telnevio.live.service.base.sdk.config;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;

public class HXLServiceUserConfig {

    /** 用户ID **/
    public String userId;
    /** 用户名称 **/
    public String username;
    /** 用户手机号 **/
    public String phoneNumber;
    /** 角色类型 **/
    public HXLRoleType roleType;

}
