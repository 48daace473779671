package com.telnevio.live.service.provider.playback;

/**
 * ClassName: HXLPlaybackConfig
 * Function: 初始化HXLPlaybackService所需的参数
 */
public class HXLPlaybackConfig {

    /** 分页加载时每页包含的数据条数 **/
    public int pageSize;
}
