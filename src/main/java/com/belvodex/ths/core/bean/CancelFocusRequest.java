/*
 * Bundles phone, id and name strings into public fields that the constructor assigns in order.
 */
package com.belvodex.ths.core.bean;

public class CancelFocusRequest {

    public CancelFocusRequest(String phone, String id, String name) {
        this.phone = phone;
        this.id = id;
        this.name = name;
    }

    public String phone;
    public String id;
    public String name;
}
