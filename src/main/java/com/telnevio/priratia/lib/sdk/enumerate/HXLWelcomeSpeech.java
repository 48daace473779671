/*
 * Welcome-message switch with int codes: UNKNOWN is 0, ENABLE 1, DISABLE 2, read through value or
 * getValue().
 */
package com.telnevio.priratia.lib.sdk.enumerate;

/**
 * @desc 欢迎语枚举
 */
public enum HXLWelcomeSpeech {

    UNKNOWN(0),
    ENABLE(1),
    DISABLE(2);

    public int value;
    HXLWelcomeSpeech(int value) {
        this.value = value;
    }
    public int getValue() {
        return this.value;
    }
}
