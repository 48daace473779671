/*
 * MVP contract for channels. The presenter loads the channel list and a page of one channel's
 * content by channelId and page. The view is a ListView2 of ChannelListResponse, with showChannels
 * and an empty-state hook added.
 */
package com.belvodex.ths.core.contract;

import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.core.bean.ChannelListResponse;

import java.util.List;

public class ChannelContract {


    public interface Presenter extends ViewAttacher {
        void loadChannels();

        void loadChannelPage(int channelId, int page);
    }

    public interface ListView2 extends com.belvodex.ths.core.contract.ListView2<ChannelListResponse> {
        void showEmpty();//空页显示


        void showChannels(List<ChannelListResponse.ChannelBean> data);


    }
}
