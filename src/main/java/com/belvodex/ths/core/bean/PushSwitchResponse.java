/*
 * Holds a result code and a message, exposing the field r through getFlag and setFlag.
 */
package com.belvodex.ths.core.bean;

public class PushSwitchResponse {

    private String msg;
    private int r; //结果状态码 (1-"成功",0-"失败")

    public int getFlag() {
        return r;
    }

    public String getMsg() {
        return msg;
    }

    public void setFlag(int flag) {
        r = flag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Prints the code under its field name r, not flag, so the printed text differs from the
     * accessor names.
     */
    @Override
    public String toString() {
        return "PushSwitchResponse{" +
                "msg='" + msg + '\'' +
                ", r=" + r +
                '}';
    }
}
