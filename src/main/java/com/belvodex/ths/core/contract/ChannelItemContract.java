/*
 * Contract where the presenter loads one page of items for a channel id and the view is a plain
 * ListView2 of ItemBean. Nested interfaces of an interface are implicitly public and static.
 */
package com.belvodex.ths.core.contract;

import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.base.bean.ItemBean;


public interface ChannelItemContract {

    interface Presenter extends ViewAttacher {

        void loadChannelItems(int channelId, int page);
    }

    interface ItemListView extends ListView2<ItemBean> {
    }
}
