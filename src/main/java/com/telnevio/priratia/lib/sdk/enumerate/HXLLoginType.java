/*
 * Login modes paired with int codes 1 to 3, returned by getValue(); the codes start at 1, so no
 * constant maps to 0.
 */
package com.telnevio.priratia.lib.sdk.enumerate;

/**
 * @desc 登录类型
 */
public enum HXLLoginType {

    /**
     * 不限制登录
     */
    UNLIMITED(1),

    /**
     * 手机号登录模式
     */
    PHONE_NUMBER(2),

    /**
     * app自定义登录模式
     */
    CUSTOM(3);

    public int value;
    HXLLoginType(int value) {
        this.value = value;
    }
    public int getValue() {
        return this.value;
    }
}
