/*
 * Declares the file library service: it is initialized with a context and a page-size config,
 * pages a file list through refresh and loadMore with registered listeners, and manages downloads
 * by URL with progress and file count listeners until releaseService.
 */
package com.telnevio.live.service.provider.filelib;

import android.content.Context;

import com.telnevio.live.service.base.sdk.base.IInitialize;
import com.telnevio.live.service.base.sdk.base.ILoadMore;
import com.telnevio.live.service.base.sdk.base.Refreshable;
import com.telnevio.live.service.base.sdk.base.Releasable;
import com.telnevio.live.service.provider.filelib.callback.HXLDownloadInfoCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLDownloadProgressCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLFileLibServiceCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLStartDownloadCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLStopDownloadCallback;

import ui.paging.PagedView;
import ui.paging.ListLoadCallback;

public interface IHXLFileLibService extends IInitialize<HXLFileLibConfig>, Releasable, Refreshable<HXLFileInfo>, ILoadMore<HXLFileInfo> {

    void initializeService(Context context, HXLFileLibConfig config);

    @Override
    void releaseService();

    @Override
    void refresh();

    @Override
    void loadMore();

    @Override
    void addRefreshCallback(ListLoadCallback<HXLFileInfo> callback);

    @Override
    void removeRefreshCallback(ListLoadCallback<HXLFileInfo> callback);

    @Override
    void addLoadMoreCallback(PagedView<HXLFileInfo> callback);

    @Override
    void removeLoadMoreCallback(PagedView<HXLFileInfo> callback);

    /**
     * Returns the download info directly, unlike getDownloadInfo, which delivers it through a
     * callback.
     */
    HXLDownloadInfo syncGetDownloadInfo(String fileUrl);

    void getDownloadInfo(String fileUrl, HXLDownloadInfoCallback callback);

    /**
     * Progress listeners hear about downloads across the service, while start and stop report
     * through the callback passed to each call.
     */
    void addDownloadCallback(HXLDownloadProgressCallback callback);

    void removeDownloadCallback(HXLDownloadProgressCallback callback);

    void startDownload(String fileUrl, HXLStartDownloadCallback callback);

    void stopDownload(String fileUrl, HXLStopDownloadCallback callback);

    /**
     * Takes no callback, unlike stopDownload, so it reports no per-file result.
     */
    void stopAllDownloads();

    void addFileLibServiceCallback(HXLFileLibServiceCallback callback);

    void removeFileLibServiceCallback(HXLFileLibServiceCallback callback);

}
