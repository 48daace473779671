package com.telnevio.live.service.provider.product;

/**
 * 描述：商品服务回调
 */
public interface HXLProductServiceCallback {

    /**
     * description：服务获取到新增的商品信息回调。
     *
     * @param products String 新增商品的JSON数组字符串
     */
    void onNewProduct(String products);

    /**
     * description：商品数量变化回调。
     *
     * @param productCount int 当前直播间商品的数量
     */
    void onProductCountChanged(int productCount);
}
