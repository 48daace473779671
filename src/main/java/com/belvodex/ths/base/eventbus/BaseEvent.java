/*
 * Immutable, serializable event carrying an int id and a string message, both fixed at
 * construction and read through getters.
 */
package com.belvodex.ths.base.eventbus;

import java.io.Serializable;

/**
 * An EventBus message: what happened (id) and its text (a URL, a message).
 */
public class BaseEvent implements Serializable {
    private final int id;
    private final String msg;

    public BaseEvent(int id, String msg) {
        this.id = id;
        this.msg = msg;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }
}
