/*
 * Contract for the product service. It is initialized with an HXLProductConfig and registers
 * listeners that hear about new products and product-count changes. It looks up single products by
 * ID and reports each lookup through HXLGetProductCallback. It pages through the product list with
 * refresh and loadMore, alongside add and remove pairs for refresh and load-more callbacks, and
 * releaseService ends use of the service.
 */
package com.telnevio.live.service.provider.product;

import android.content.Context;

import com.telnevio.live.service.base.sdk.base.IInitialize;
import com.telnevio.live.service.base.sdk.base.ILoadMore;
import com.telnevio.live.service.base.sdk.base.Refreshable;
import com.telnevio.live.service.base.sdk.base.Releasable;

import ui.paging.PagedView;
import ui.paging.ListLoadCallback;

public interface IHXLProductService extends IInitialize<HXLProductConfig>,
        Releasable,
        Refreshable<HXLProduct>,
        ILoadMore<HXLProduct> {
    /**
     * description：服务初始化
     *
     * @param ctx    Context
     * @param params HXLProductConfig
     */
    void initializeService(Context ctx, HXLProductConfig params);

    /**
     * description：添加商品服务回调
     *
     * @param callback HXLProductServiceCallback
     */
    void addProductServiceCallback(HXLProductServiceCallback callback);

    /**
     * description：移除商品服务回调
     *
     * @param callback HXLProductServiceCallback
     */
    void removeProductServiceCallback(HXLProductServiceCallback callback);

    /**
     * description：获取商品信息
     *
     * @param id       商品ID
     * @param callback HXLGetProductCallback
     */
    void getProduct(String id, HXLGetProductCallback callback);

    /**
     * description：刷新接口
     */
    @Override
    void refresh();

    /**
     * description：加载更多接口
     */
    @Override
    void loadMore();

    /**
     * description：添加刷新回调
     *
     * @param loadCallback ListLoadCallback<HXLProduct>
     */
    @Override
    void addRefreshCallback(ListLoadCallback<HXLProduct> loadCallback);

    /**
     * description：移除刷新回调
     */
    @Override
    void removeRefreshCallback(ListLoadCallback<HXLProduct> loadCallback);

    /**
     * description：添加加载更多回调
     *
     * @param loadMoreCallback PagedView<HXLProduct>
     */
    @Override
    void addLoadMoreCallback(PagedView<HXLProduct> loadMoreCallback);

    /**
     * description：移除加载更多回调
     */
    @Override
    void removeLoadMoreCallback(PagedView<HXLProduct> loadMoreCallback);

    /**
     * description：资源释放接口
     */
    @Override
    void releaseService();
}
