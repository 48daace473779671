/*
 * Base presenter for a list that loads page by page. A subclass supplies fetchPage and
 * getFirstPage. removeItem subscribes to the requested page and merges the result into the shared
 * items list that the view shows.
 */
package com.belvodex.ths.core.pesenter;

import com.belvodex.ths.base.BaseMvpPresenter;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.core.contract.GenericListContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedListPresenter<T> extends BaseMvpPresenter<GenericListContract.GenericListView<T>> implements GenericListContract.Presenter {


    /**
     * Rows gathered across all loaded pages. Only a first-page result clears them, so every later
     * page is appended.
     */
    List<T> items = new ArrayList<>();

    @Override
    public void removeItem(final int page) {
        fetchPage(page).subscribe(new BaseObserver<List<T>>() {
            @Override
            protected void dealOnNext(List<T> beans) {
                mView.setRefreshing(true);
                if (page == getFirstPage()) {
                    items.clear();
                }
                items.addAll(beans);
                mView.showItems(items);
                mView.hideLoading();
            }
            @Override
            protected void dealOnError(String type) {
                super.dealOnError(type);
                mView.hideLoading();
                mView.setRefreshing(false);
                // Only a failed first-page load turns load-more back on.
                if (page == getFirstPage()) {
                    mView.setLoadMoreEnabled(true);
                }
            }
        });
    }

    abstract Observable<List<T>> fetchPage(int page);

    abstract int getFirstPage();

}
