/*
 * Holds two int icon values (ico, icoLarge) and a channel id and name for a notification, set
 * through setters. The int fields are package-private, so code in this package can also assign
 * them directly. A new instance has 0 ints and null strings.
 */
package com.evtanix.push.core.notification;

public class NotificationContent {
    int ico;
    int icoLarge;
    private String channelId;
    private String channelName;

    public NotificationContent() {

    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getIco() {
        return ico;
    }

    public int getIcoLarge() {
        return icoLarge;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setIco(int ico) {
        this.ico = ico;
    }

    public void setIcoLarge(int icoLarge) {
        this.icoLarge = icoLarge;
    }
}
