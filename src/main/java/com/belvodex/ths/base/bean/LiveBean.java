/*
 * Serializable holder for one live room in a list: its id, title, image, source, time, a numeric
 * status, a subscribe flag and display strings for subscribers, viewers and playback length.
 */
package com.belvodex.ths.base.bean;

import java.io.Serializable;

/**
 * A live room in the live lists: status 0 upcoming, 1 live, 3 playback.
 */
public class LiveBean implements Serializable {
    public int roomId;
    public String title;
    public String cutImg;
    public String source;
    public String time;
    public int status;
    public boolean subscribeFlag;
    public String subscribeNumStr;
    public String peopleNumStr;
    public String playbackDurationStr;
}
