package com.telnevio.liveaddons.core.paging;

/**
 * 分页加载参数基类
 */
public abstract class BaseLoadParams {


}
