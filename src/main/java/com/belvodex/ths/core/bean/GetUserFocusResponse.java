/*
 * Binds a JSON list array whose entries carry company_id and company_name to public fields under
 * different Java names.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserFocusResponse {

    @SerializedName("list")
    public List<ListBean> attentionList;

    public static class ListBean {

        @SerializedName("company_id")
        public String objectId;
        @SerializedName("company_name")
        public String objectName;
    }
}
