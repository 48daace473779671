package com.telnevio.live.service.provider.filelib.internal.handler.paging;

import com.telnevio.liveaddons.core.paging.PagingParams;

/**
 * The roomId must be non-empty for the loader to accept a load.
 */
public class FileLibPagingLoaderParams extends PagingParams {
    public String roomId;
}
