/*
 * Collects the fields of a request that sets whether a column is shielded, with plain accessors
 * and a toString that lists the field values.
 */
package com.belvodex.ths.core.bean;

public class PushSwitchRequest {

    private String forum; //栏目ID（pt）
    /**
     * A plain int with no check; nothing here limits it to particular values.
     */
    private int shield; //是否屏蔽
    private String appcode; //STATIONTYPE+APPIDGEN
    private String phone; //电话
    private String saleid; //salesId
    private String stationtype; //SPI
    /**
     * The only long field; it reads 0 when it has never been set.
     */
    private long shieledtime; //设置屏蔽时间

    public String getAppcode() {
        return appcode;
    }

    public String getForum() {
        return forum;
    }

    public String getPhone() {
        return phone;
    }

    public String getSaleid() {
        return saleid;
    }

    public int getShield() {
        return shield;
    }

    public long getShieledtime() {
        return shieledtime;
    }

    public String getStationtype() {
        return stationtype;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public void setForum(String forum) {
        this.forum = forum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSaleid(String saleid) {
        this.saleid = saleid;
    }

    public void setShield(int shield) {
        this.shield = shield;
    }

    public void setShieledtime(long shieledtime) {
        this.shieledtime = shieledtime;
    }

    public void setStationtype(String stationtype) {
        this.stationtype = stationtype;
    }

    /**
     * Prints every field except phone, so the phone number never appears in this string.
     */
    @Override
    public String toString() {
        // String values are wrapped in single quotes, and a null one prints as 'null' inside them.
        return "PushSwitchRequest{" +
                "forum='" + forum + '\'' +
                ", shield=" + shield +
                ", appcode='" + appcode + '\'' +
                ", saleid='" + saleid + '\'' +
                ", stationtype='" + stationtype + '\'' +
                ", shieledtime=" + shieledtime +
                '}';
    }
}
