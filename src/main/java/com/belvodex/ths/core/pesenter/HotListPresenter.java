/*
 * Supplies PagedListPresenter with a first page of 0 and a fetch that asks the open-API news
 * endpoint for 20 items per page, using a new ContentRepository on each call.
 */
package com.belvodex.ths.core.pesenter;

import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.core.model.ContentRepository;

import java.util.List;

public class HotListPresenter extends PagedListPresenter<ItemBean> {
    /** 起始页码 */
    public static final int START_PAGE = 0;

    @Override
    int getFirstPage() {
        return START_PAGE;
    }

    @Override
    public io.reactivex.Observable<List<ItemBean>> fetchPage(int page) {
        return new ContentRepository().getOpenApiNewsList(page, 20);
    }



}
