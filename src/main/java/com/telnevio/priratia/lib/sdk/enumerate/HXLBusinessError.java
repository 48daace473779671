/*
 * Business error codes, each carrying a fixed int read through value or getValue();
 * ERROR_INVALID_TOKEN is 1.
 */
package com.telnevio.priratia.lib.sdk.enumerate;

/**
 * @enum 业务错误枚举
 */
public enum HXLBusinessError {

    /**
     * 无效身份令牌
     */
    ERROR_INVALID_TOKEN(1);

    public int value;
    HXLBusinessError(int value) {
        this.value = value;
    }
    public int getValue() {
        return this.value;
    }

}
