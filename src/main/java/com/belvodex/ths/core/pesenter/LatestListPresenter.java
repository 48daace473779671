/*
 * Supplies PagedListPresenter with a first page of 0 and a fetch that requests 20 items per page
 * from getNewsByRefreshTime, using a new ContentRepository on each call.
 */
package com.belvodex.ths.core.pesenter;

import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.core.model.ContentRepository;

import java.util.List;

public class LatestListPresenter extends PagedListPresenter<ItemBean>{
    /** 起始页码 */
    public static final int START_PAGE = 0;

    @Override
    int getFirstPage() {
        return START_PAGE;
    }

    @Override
    io.reactivex.Observable<List<ItemBean>> fetchPage(int page) {
        return new ContentRepository().getNewsByRefreshTime(page , 20);

    }

}
