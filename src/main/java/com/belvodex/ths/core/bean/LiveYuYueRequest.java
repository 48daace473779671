/*
 * Request body to book or cancel a live, which is identified by roomId.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Book (status 1) or cancel (0) a live.
 */
public class LiveYuYueRequest implements Serializable {
    private int roomId;
    /**
     * Only 1 and 0 carry meaning; nothing here rejects other values.
     */
    private int status;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
