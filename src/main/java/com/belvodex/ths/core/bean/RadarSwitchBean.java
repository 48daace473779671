/*
 * Holds whether the radar tab is switched on and whether it is shown, as two booleans read from
 * JSON.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Whether the radar tab is shown.
 */
public class RadarSwitchBean implements Serializable {
    /**
     * switch is a Java keyword, so the field is named switchFlag and mapped to the JSON key
     * "switch". It has the getter getSwitch but no setter, so it is filled only by
     * deserialization.
     */
    @SerializedName("switch")
    private boolean switchFlag;
    private boolean show;

    public boolean getSwitch() {
        return switchFlag;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
