/*
 * Holds the channel list that Gson fills from the "list" key into channelBeanList. Each
 * ChannelBean carries a channel's id, name, type id and template id through plain getters and
 * setters.
 */
package com.belvodex.ths.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelListResponse {

    @SerializedName("list")
    public List<ChannelBean> channelBeanList;

    /**
     * ChannelBean is an inner, non-static class, so each instance belongs to an enclosing
     * ChannelListResponse; code outside creates one as response.new ChannelBean().
     */
    public class ChannelBean {

        private int channelId; // 栏目ID
        private String channelName; // 栏目名称
        private int channelTypeId; // 栏目类型
        private int channelTemplateId; // 模板ID

        public int getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getChannelTemplateId() {
            return channelTemplateId;
        }

        public int getChannelTypeId() {
            return channelTypeId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setChannelTemplateId(int channelTemplateId) {
            this.channelTemplateId = channelTemplateId;
        }

        public void setChannelTypeId(int channelTypeId) {
            this.channelTypeId = channelTypeId;
        }
    }
}
