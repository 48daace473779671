/*
 * Declares five delivery modes as enum constants, whose declaration order fixes their ordinal()
 * and values() order.
 */
package com.telnevio.live.eventbus;

public enum ThreadMode {
    POSTING,

    MAIN,

    MAIN_ORDERED,

    BACKGROUND,

    ASYNC
}
