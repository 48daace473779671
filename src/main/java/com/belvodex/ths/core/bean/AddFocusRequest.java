/*
 * Holds a phone, id and name as public fields, filled in by its only constructor.
 */
package com.belvodex.ths.core.bean;

public class AddFocusRequest {

    public AddFocusRequest(String phone, String id, String name) {
        this.phone = phone;
        this.id = id;
        this.name = name;
    }

    public String phone;
    public String id;
    public String name;
}
