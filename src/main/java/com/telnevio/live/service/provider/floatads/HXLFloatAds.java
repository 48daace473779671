/*
 * Plain data holder for one floating ad with an id, image, link, display order and live room id.
 * Getters and setters copy values straight through with no checks, so any field not set reads as
 * null, or 0 for itemOrder.
 */
package com.telnevio.live.service.provider.floatads;

public class HXLFloatAds {

    private String id;
    private String img;
    private String link;
    /**
     * Primitive int, so an ad whose order was never set reads as 0, not null.
     */
    private int itemOrder;
    private String liveRoomId;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public String getLink() {
        return link;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setItemOrder(int itemOrder) {
        this.itemOrder = itemOrder;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }
}
