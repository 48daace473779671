/*
 * Load parameters that add the room id ifLoadParamsLegal requires.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.paging;

import com.telnevio.liveaddons.core.paging.BaseLoadParams;

public class FileLibPagingLoaderParams extends BaseLoadParams {
    public String roomId;
}
