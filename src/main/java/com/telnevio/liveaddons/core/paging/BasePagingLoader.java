/*
 * Drives paged loading of one list whose page state this loader owns in mPage. loadMore creates
 * the page lazily and refuses while a request runs or when no more pages are left. refresh
 * replaces the page unless a request runs. Both mark the page requesting and hand off to the
 * subclass's pageLoad, which must finish through dealOnPageLoadSucceed or dealOnPageLoadFailed.
 * Those two clear the flag, update number, ids and canLoadMore, and notify the registered
 * callbacks.
 */
package com.telnevio.liveaddons.core.paging;

import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.utils.ListUtil;
import com.telnevio.liveaddons.core.utils.Logger;

import ui.paging.LoadMoreCallback;
import ui.paging.RefreshCallback;

import java.util.List;

public abstract class BasePagingLoader<P extends BaseLoadParams, T> {

    /*----------------------------变量区-----------------------------*/
    // region 变量
    protected String TAG = getClass().getSimpleName();

    private LoadMoreCallback<P, T> mLoadMoreCallback;

    private RefreshCallback<P, T> mRefreshCallback;

    /**
     * Null until the first loadMore or refresh, and also whenever createPage returned null;
     * getPage exposes it as is.
     */
    private PageInfo mPage;
    // endregion 变量

    /*----------------------------方法区-----------------------------*/

    public PageInfo getPage() {
        return mPage;
    }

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
    public void loadMore(P params) {

        if (!ifLoadParamsLegal(params)) {

            Logger.error(TAG, "loadMore() BaseLoadParams illegal !");

            if (mLoadMoreCallback != null) {
                mLoadMoreCallback.onLoadMoreCancel(params);
            }

            return;
        }

        if (mPage == null) {

            Logger.error(TAG, "loadMore() page is null !");

            // A page created here must already have canLoadMore set, since PageInfo starts with it
            // false and the check below would otherwise cancel the first load-more.
            mPage = createPage(params);
        }

        // If createPage gives nothing, the call ends with no callback at all, whereas the other
        // refusals report a cancel.
        if (mPage == null) {

            Logger.error(TAG, "loadMore mPage is null");

            return;
        }

        if (mPage.isRequesting()){

            Logger.warn(TAG, "loadMore() isRequesting is true>warn!");

            if (mLoadMoreCallback != null) {
                mLoadMoreCallback.onLoadMoreCancel(params);
            }

            return;
        }

        if (!mPage.isCanLoadMore()){

            Logger.warn(TAG, "loadMore() isCanLoadMore is false>warn!");

            if (mLoadMoreCallback != null) {
                mLoadMoreCallback.onLoadMoreCancel(params);
            }

            return;
        }

        mPage.setRequesting(true);

        pageLoad(params, mPage, false);
    }

    /**
     * 界面刷新
     */
    public void refresh(P params) {

        if (!ifLoadParamsLegal(params)) {

            Logger.error(TAG, "refresh() BaseLoadParams illegal !");

            if (mRefreshCallback != null) {
                mRefreshCallback.onRefreshCancel(params);
            }

            return;
        }

        // A null page means nothing has loaded yet, so there is no request to wait for.
        if (mPage != null && mPage.isRequesting()){

            Logger.warn(TAG, "refresh() isRequesting is true>warn!");

            if (mRefreshCallback != null) {
                mRefreshCallback.onRefreshCancel(params);
            }

            return;
        }

        // Refresh skips the canLoadMore check and starts over with a new page entity, from the
        // first page.
        mPage = createPage(params);

        if (mPage == null) {

            Logger.error(TAG, "refresh mPage is null");

            return;
        }

        mPage.setRequesting(true);

        pageLoad(params, mPage, true);
    }

    /**
     * 处理页面加载失败
     *
     * @param errorInfo 错误信息
     */
    protected void dealOnPageLoadFailed(P params, ErrorInfo errorInfo, PageInfo pageInfo, boolean isRefresh) {

        Logger.debug(TAG, "--> dealOnPageLoadFailed() isRefresh:" + isRefresh);

        // Number, ids and canLoadMore are left as they were, so the next loadMore asks for the
        // same page again.
        pageInfo.setRequesting(false);

        if (isRefresh) {
            if (mRefreshCallback != null) {
                mRefreshCallback.onRefreshFailed(params, errorInfo);
            }
        } else {
            if (mLoadMoreCallback != null) {
                mLoadMoreCallback.onLoadMoreFailed(params, errorInfo);
            }
        }
    }

    /**
     * 处理页面加载成功
     *
     * @param list 新加的列表
     */
    protected void dealOnPageLoadSucceed(P params, List<T> list, PageInfo pageInfo, boolean isRefresh) {

        Logger.debug(TAG, "--> dealOnPageLoadSucceed() isRefresh:" + isRefresh);

        if (pageInfo == null) {

            Logger.error(TAG, "--> dealOnPageLoadSucceed() page is null !");

            return;
        }

        // The page number is the next page to request: each successful load advances it, even
        // when the list comes back empty.
        int pageNumber = pageInfo.getPageNumber();
        // A page created at 1 reads 2 after the refresh succeeds and 3 after the next load-more
        // succeeds; unlike BasePageLoader, a refresh advances it too.
        pageNumber++;
        pageInfo.setPageNumber(pageNumber);

        if (ListUtil.isListNotEmpty(list)) {

            // The flag is cleared before any callback runs, so a callback may start the next
            // loadMore at once.
            pageInfo.setRequesting(false);

            T firstItem = list.get(0);
            if (firstItem != null) {
                // A null first or last item leaves the previously stored id in place.
                pageInfo.setFirstItemId(getId(firstItem));
            }

            T lastItem = list.get(list.size() - 1);
            if (lastItem != null) {
                pageInfo.setLastItemId(getId(lastItem));
            }

            // getPageCount falls back to 20 when unset, so with the default a result of 20 or more
            // items allows another load-more, and 19 or fewer ends the list.
            pageInfo.setCanLoadMore(list.size() < pageInfo.getPageCount() ? false : true);

            if (isRefresh) {
                if (mRefreshCallback != null) {
                    mRefreshCallback.onRefreshSuccess(params, list, pageInfo);
                }
            } else {
                if (mLoadMoreCallback != null) {
                    mLoadMoreCallback.onLoadMoreSuccess(params, list, pageInfo);
                }
            }
        } else {
            pageInfo.setRequesting(false);
            // An empty result ends the list but is still reported as a success, with the list
            // passed on as received.
            pageInfo.setCanLoadMore(false);

            if (isRefresh) {
                if (mRefreshCallback != null) {
                    mRefreshCallback.onRefreshSuccess(params, list, pageInfo);
                }
            } else {
                if (mLoadMoreCallback != null) {
                    mLoadMoreCallback.onLoadMoreSuccess(params, list, pageInfo);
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

    public void setLoadMoreCallback(LoadMoreCallback<P, T> loadMoreCallback) {
        // The result goes to whichever callback is set when the deal method runs, not to the one
        // set when the load started.
        this.mLoadMoreCallback = loadMoreCallback;
    }

    public void setRefreshCallback(RefreshCallback<P, T> refreshCallback) {
        this.mRefreshCallback = refreshCallback;
    }
    //endregion 扩展方法 -------------------------------
}
