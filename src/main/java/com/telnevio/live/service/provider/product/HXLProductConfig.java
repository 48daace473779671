package com.telnevio.live.service.provider.product;

/**
 * 描述：商品服务配置
 */
public class HXLProductConfig {

    /**
     * description：商品服务列表每页条目数
     */
    public int pageSize;
}
