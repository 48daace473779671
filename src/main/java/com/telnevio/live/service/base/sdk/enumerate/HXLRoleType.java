/*
 * Role types with fixed integer codes 1 to 4; getValue returns the code, so HOST gives 4 though
 * its ordinal is 3.
 */
package com.telnevio.live.service.base.sdk.enumerate;

public enum HXLRoleType {

    /** 助理 **/
    ASSISTANT(1),
    /** 游客 **/
    VISITOR(2),
    /** 嘉宾 **/
    GUEST(3),
    /** 主播 **/
    HOST(4);

    private int value;

    HXLRoleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
