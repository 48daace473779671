/*
 * Contract for an item list with actions. The presenter praises, reports and searches items and
 * saves a list. The view adds polled and appended updates, a single-position refresh and a message
 * display.
 */
package com.belvodex.ths.core.contract;

import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.base.bean.ItemBean;

import java.util.List;

public class ItemListContract {

    public interface Presenter extends ViewAttacher {
        /**
         * itemId is a boxed Long, unlike the int positions beside it, so a null can be passed
         * here.
         */
        void praiseItem(Long itemId, int position, int status);

        void saveItems(List<ItemBean> data);

        void reportItem(int position,String reason);

        void searchItems(String keyword);
    }

    public interface ListView2 extends com.belvodex.ths.core.contract.ListView2<ItemBean> {
        void showPolledItems(List<ItemBean> data);

        void showMoreItems(List<ItemBean> itemBeans);

        void showMessage(String message);

        void refresh(int position);
    }

}
