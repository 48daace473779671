/*
 * Contract for a home feed. The presenter loads paged items per channel, refreshes, and deletes by
 * list position. The view extends ListView2 of ItemBean with calls for paging, combined lists,
 * banners and an error view.
 */
package com.belvodex.ths.core.contract;

import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.core.bean.AdBannerResponse;

import java.util.List;

public class HomeFeedContract {

    public interface Presenter extends ViewAttacher {
        void loadItems(int channelId, int page);

        void refreshItems();

        /**
         * Takes a list position, not an item id, so it depends on the order the view currently
         * shows.
         */
        void deleteItem(int position);
    }

    public interface ListView2 extends com.belvodex.ths.core.contract.ListView2<ItemBean> {

        void showItemsWithMore(List<ItemBean> data, boolean hasMore);

        void showCombinedItems(List<ItemBean> data, List<ItemBean> itemBeans);

        void showBanners(List<AdBannerResponse.AdBannerBean> result);

        /**
         * Shows or hides the page's load-error view.
         */
        void setErrorVisible(boolean visible);
    }
}
