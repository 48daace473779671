/*
 * Base view contract for list screens. It shows a list of T and controls the loading indicator,
 * the refreshing state and whether load-more is enabled.
 */
package com.belvodex.ths.core.contract;

import com.belvodex.ths.base.BaseView;

import java.util.List;

public interface ListView2<T> extends BaseView {
    void showItems(List<T> data);

    void hideLoading();

    void setRefreshing(boolean refreshing);

    void setLoadMoreEnabled(boolean loadMoreEnabled);
}
