/*
 * Reusable contract whose presenter removes an entry by int id and whose view is a ListView2 of
 * any item type T.
 */
package com.belvodex.ths.core.contract;

import com.belvodex.ths.base.ViewAttacher;

public class GenericListContract {

    public interface Presenter extends ViewAttacher {
        void removeItem(int id);
    }

    public interface GenericListView<T> extends ListView2<T> {

    }
}
