/*
 * Generic envelope for server JSON replies, mapped by Gson: status_code and status_msg go to code
 * and msg, and the payload goes to data.
 */
package com.belvodex.ths.base.net.work;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseModel<T> implements Serializable{
    /**
     * {"status_code":0,"status_msg":"","data":true}
     */

    @SerializedName(value = "status_msg")
    public String msg;
    /**
     * Starts at -5 so a reply lacking status_code never counts as success.
     */
    @SerializedName(value = "status_code")
    public int code = -5;
    public T data;

    public boolean success() {
        return code == 0;
    }


    public boolean tokenExpire() {
        return code == 402;
    }

    @Override
    public String toString() {
        return "BaseModel{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
