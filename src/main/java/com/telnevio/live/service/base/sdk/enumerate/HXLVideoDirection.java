/*
 * Maps the server's numeric videoDirection to a constant: 1 vertical, 2 horizontal.
 */
package com.telnevio.live.service.base.sdk.enumerate;

/**
 * Orientation of a room's video as the server sends it (videoDirection).
 */
public enum HXLVideoDirection {

    /** 竖屏 **/
    VERTICAL(1),
    /** 横屏 **/
    HORIZONTAL(2);

    private int value;

    HXLVideoDirection(int value) {
        this.value = value;
    }

    /**
     * The number the server uses for this orientation.
     */
    public int getValue() {
        return value;
    }

}
