/*
 * Two-state presence flag coded 1 for HAS and 2 for NO, read through getValue.
 */
package com.telnevio.live.service.base.sdk.enumerate;

public enum HXLVideoDot {

    /** 存在 **/
    HAS(1),
    /** 不存在 **/
    NO(2);

    private int value;

    HXLVideoDot(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
