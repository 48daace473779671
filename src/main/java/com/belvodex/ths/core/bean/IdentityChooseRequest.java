/*
 * Request body whose id list Gson writes under the key ids, next to systemNum. The list starts
 * empty, so ids can be added without calling setArray, unless setArray replaces it with null.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class IdentityChooseRequest {

    @SerializedName("ids")
    private List<String> array = new ArrayList<>();
    private String systemNum;

    public List<String> getArray() {
        return array;
    }

    public void setArray(List<String> array) {
        this.array = array;
    }

    public String getSystemNum() {
        return systemNum;
    }

    public void setSystemNum(String systemNum) {
        this.systemNum = systemNum;
    }
}
