/*
 * Runs paged list loading for a subclass that supplies page lookup, page creation, the parameter
 * check, the fetch itself and item ids. loadMore2 and refresh2 check the parameters, find or
 * create a page, refuse while a request on that page is running, then mark it requesting and call
 * pageLoad. The subclass reports back through dealOnPageLoadSucceed2 or dealOnPageLoadFailed2,
 * which clear the flag, update the page and notify the registered listener. The base class holds
 * no page itself, so whether a page is reused between calls is decided by getPage.
 */
package com.telnevio.liveaddons.core.page;

import com.telnevio.liveaddons.core.utils.ListUtil;
import com.telnevio.liveaddons.core.utils.Logger;

import pagelistener.LoadMoreListener;
import pagelistener.RefreshListener;
import pagemodel.PageInfo;

import java.util.List;

/**
 * P is handed unchanged to every hook and listener; T is the item type that getId turns into the
 * ids stored on the page.
 */
public abstract class BasePageLoader<P extends LoadState, T> {

    /*----------------------------变量区-----------------------------*/
    // region 变量
    protected String TAG = getClass().getSimpleName();

    /**
     * Both listeners are optional: each notify point checks for null, so with none set the loader
     * still updates the page but reports nothing.
     */
    private LoadMoreListener<T> loadMoreListener;

    private RefreshListener<T> refreshListener;
    // endregion 变量

    /*----------------------------方法区-----------------------------*/

    /**
     * 获取已有的分页实体，可能为空
     */
    protected abstract PageInfo getPage(P params);

    //region 核心方法 ----------------------------------

    /**
     * 创建分页实体
     */
    protected abstract PageInfo createPage(P params);

    /**
     * 加载前判断参数合法性
     */
    protected abstract boolean ifLoadParamsLegal(P params);

    /**
     * 加载一页数据
     */
    protected abstract void pageLoad(P params, PageInfo pageInfo, boolean isRefresh);

    /**
     * 加载更多
     */
    public void loadMore2(P params) {

        // An illegal request is reported as a cancel, not a failure, and touches no page.
        if (!ifLoadParamsLegal(params)) {

            Logger.error(TAG, "loadMore() BaseLoadParams illegal !");

            if (loadMoreListener != null) {
                loadMoreListener.onLoadMoreCancel(params);
            }

            return;
        }

        PageInfo pageInfo = getPage(params);
        if (pageInfo == null) {

            Logger.error(TAG, "loadMore() page is null !");

            // A page made here serves this call; it is only seen again if getPage later returns
            // it.
            pageInfo = createPage(params);
        }

        // The requesting flag is the only guard against overlapping loads on one page, and a
        // second call while a load runs is cancelled rather than queued.
        if (pageInfo.isRequesting()){

            Logger.warn(TAG, "loadMore() isRequesting is true>warn!");

            if (loadMoreListener != null) {
                loadMoreListener.onLoadMoreCancel(params);
            }

            return;
        }

        if (!pageInfo.isCanLoadMore()){

            Logger.warn(TAG, "loadMore() isCanLoadMore is false>warn!");

            if (loadMoreListener != null) {
                loadMoreListener.onLoadMoreCancel(params);
            }

            return;
        }

        // The flag is set before pageLoad so a call made from inside pageLoad is already refused.
        // pageLoad must end in one of the deal methods, or the flag stays set and every later call
        // on this page is cancelled.
        pageInfo.setRequesting(true);

        pageLoad(params, pageInfo, false);
    }

    /**
     * 界面刷新
     */
    public void refresh2(P params) {

        if (!ifLoadParamsLegal(params)) {

            Logger.error(TAG, "refresh() BaseLoadParams illegal !");

            if (refreshListener != null) {
                refreshListener.onRefreshCancel(params);
            }

            return;
        }

        PageInfo pageInfo = getPage(params);
        if (pageInfo == null) {

            Logger.error(TAG, "refresh() page is null !");

            pageInfo = createPage(params);
        }

        if (pageInfo.isRequesting()){

            Logger.warn(TAG, "refresh() isRequesting is true>warn!");

            if (refreshListener != null) {
                refreshListener.onRefreshCancel(params);
            }

            return;
        }

        // Unlike loadMore2, there is no canLoadMore check, so a refresh still runs after the list
        // has ended, and the page from getPage is reused rather than replaced.
        pageInfo.setRequesting(true);

        pageLoad(params, pageInfo, true);
    }

    /**
     * 处理页面加载失败
     *
     * @param errorMsg 错误信息
     */
    protected void dealOnPageLoadFailed2(P params, String errorMsg, PageInfo pageInfo, boolean isRefresh) {

        Logger.debug(TAG, "--> dealOnPageLoadFailed() isRefresh:" + isRefresh);

        // Page number and item ids stay as they were, so a retry asks for the same page again.
        pageInfo.setRequesting(false);

        if (isRefresh) {
            if (refreshListener != null) {
                refreshListener.onRefreshFailed(params, errorMsg);
            }
        } else {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMoreFailed(params, errorMsg);
            }
        }
    }

    /**
     * 处理页面加载成功
     *
     * @param list 新加的列表
     */
    protected void dealOnPageLoadSucceed2(P params, List<T> list, PageInfo pageInfo, boolean isRefresh) {

        Logger.debug(TAG, "--> dealOnPageLoadSucceed() isRefresh:" + isRefresh);

        if (pageInfo == null) {

            Logger.error(TAG, "--> dealOnPageLoadSucceed() page is null !");

            return;
        }

        // Only load-more advances the number here: a page at 3 stays at 3 after a refresh and
        // becomes 4 after the next load-more succeeds.
        if (!isRefresh){
            int pageNumber = pageInfo.getPageNumber();
            pageNumber++;
            pageInfo.setPageNumber(pageNumber);
        }

        if (ListUtil.isListNotEmpty(list)) {

            pageInfo.setRequesting(false);

            T firstItem = list.get(0);
            if (firstItem != null) {
                pageInfo.setFirstItemId(getId(firstItem));
            }

            T lastItem = list.get(list.size() - 1);
            if (lastItem != null) {
                pageInfo.setLastItemId(getId(lastItem));
            }

            // More pages are assumed only when a full page came back: with a page size of 20, 20
            // items keeps loading possible and 7 items ends it.
            pageInfo.setCanLoadMore(list.size() < pageInfo.getPageCount() ? false : true);

            if (isRefresh) {
                if (refreshListener != null) {
                    refreshListener.onRefreshSuccess(params, list, pageInfo);
                }
            } else {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMoreSuccess(params, list, pageInfo);
                }
            }
        } else {
            // An empty result ends the list but is still delivered as a success, with the list as
            // received.
            pageInfo.setRequesting(false);
            pageInfo.setCanLoadMore(false);

            if (isRefresh) {
                if (refreshListener != null) {
                    refreshListener.onRefreshSuccess(params, list, pageInfo);
                }
            } else {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMoreSuccess(params, list, pageInfo);
                }
            }
        }
    }
    //endregion 核心方法 -------------------------------

    //region 辅助方法 ----------------------------------
    /**
     * T 类型数据转成ID
     */
    protected abstract String getId(T t);
    //endregion 辅助方法 -------------------------------

    //region 扩展方法 ----------------------------------

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
    //endregion 扩展方法 -------------------------------
}
