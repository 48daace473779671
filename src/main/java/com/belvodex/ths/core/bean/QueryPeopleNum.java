/*
 * Holds the viewer count of one live room, both as a number and as display text, together with the
 * room id.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * Viewers of a live room.
 */
public class QueryPeopleNum implements Serializable {
    private int peopleNum;
    /**
     * Set independently of peopleNum; nothing here derives one value from the other.
     */
    private String peopleNumStr;
    /**
     * Ties the count to its room, so an answer can be matched to the room it belongs to.
     */
    private int roomId;

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getPeopleNumStr() {
        return peopleNumStr;
    }

    public void setPeopleNumStr(String peopleNumStr) {
        this.peopleNumStr = peopleNumStr;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
