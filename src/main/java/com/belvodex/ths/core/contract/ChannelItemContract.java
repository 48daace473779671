package com.belvodex.ths.core.contract;

import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.base.bean.ItemBean;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"}, d2 = {"Lcom/belvodex/ths/core/contract/p;", "", "a", "b", "app_release"}, k = 1, mv = {1, 5, 1})
public interface ChannelItemContract {

    @Metadata(bv = {1, 0, 3}, d1 = {"\0\u0016\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u0002H&\u00a8\u0006\u0007"}, d2 = {"com/belvodex/ths/core/contract/p$a", "Lcom/belvodex/ths/base/c;", "", "channelId", "page", "Lkotlin/u1;", "a", "app_release"}, k = 1, mv = {1, 5, 1})
    interface Presenter extends ViewAttacher {

        void loadChannelItems(int channelId, int page);
    }

    @Metadata(bv = {1, 0, 3}, d1 = {"\0\f\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001\u00a8\u0006\u0003"}, d2 = {"com/belvodex/ths/core/contract/p$b", "Lcom/belvodex/ths/core/contract/m;", "Lcom/belvodex/ths/base/bean/ItemBean;", "app_release"}, k = 1, mv = {1, 5, 1})
    interface ItemListView extends ListView2<ItemBean> {
    }
}
