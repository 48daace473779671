package com.telnevio.live.service.provider.filelib;

/**
 * Holds the page size used by the file library service.
 */
public class HXLFileLibConfig {

    /** 分页大小 **/
    public int pageSize;

}
