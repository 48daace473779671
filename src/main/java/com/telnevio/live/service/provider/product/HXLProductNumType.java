/*
 * Commission display types, each carrying the integer code that getValue returns: 0 for fixed and
 * 1 for percentage.
 */
package com.telnevio.live.service.provider.product;

/**
 * 描述：佣金显示方式类型，固定(NUM_TYPE_PRICE)，百分比(NUM_TYPE_RATE)
 */
public enum HXLProductNumType {
    /**
     * 固定佣金
     */
    NUM_TYPE_PRICE(0),
    /**
     * 百分比佣金
     */
    NUM_TYPE_RATE(1);

    private int value;

    HXLProductNumType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
