/*
 * Public entry point of the file library service. Every IHXLFileLibService call is forwarded
 * unchanged to one delegate, a FileLibServiceInternal created on first use from
 * mBaseServiceParamsCallback. The calls cover setup and teardown, a paged file list driven by
 * refresh and loadMore with their callbacks, and downloads that can be started, stopped and
 * queried by url with progress and state callbacks. The class keeps no state of its own besides
 * that delegate, so call order and behavior are whatever the delegate enforces.
 */
package com.telnevio.live.service.provider.filelib.sdk;

import android.content.Context;

import com.telnevio.live.service.base.sdk.HXLBaseService;
import com.telnevio.live.service.provider.filelib.HXLDownloadInfo;
import com.telnevio.live.service.provider.filelib.HXLFileInfo;
import com.telnevio.live.service.provider.filelib.HXLFileLibConfig;
import com.telnevio.live.service.provider.filelib.IHXLFileLibService;
import com.telnevio.live.service.provider.filelib.callback.HXLDownloadInfoCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLDownloadProgressCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLFileLibServiceCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLStartDownloadCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLStopDownloadCallback;
import com.telnevio.live.service.provider.filelib.internal.FileLibServiceInternal;

import ui.paging.ListLoadCallback;
import ui.paging.PagedView;

public class HXLFileLibServiceImpl extends HXLBaseService implements IHXLFileLibService {

    /**
     * Public and non-final; if it is set before the first call, getInternal uses it instead of
     * building a FileLibServiceInternal.
     */
    public IHXLFileLibService mInternal;

    /**
     * The callback is handed to HXLBaseService; getInternal later passes
     * mBaseServiceParamsCallback to the delegate.
     */
    public HXLFileLibServiceImpl(BaseServiceParamsCallback callback) {
        super(callback);
    }

    /**
     * Creates the delegate only while the field is null, so every later call reuses the same
     * instance.
     */
    private IHXLFileLibService getInternal() {

        if(null == mInternal){
            mInternal = new FileLibServiceInternal(mBaseServiceParamsCallback);
        }
        return mInternal;
    }

    @Override
    public String getServiceName() {
        // Fixed identifier returned for this service.
        return "FileLibService";
    }

    @Override
    public void initializeService(Context context, HXLFileLibConfig params) {
        // The delegate may be created by this call if no earlier method has run.
        getInternal().initializeService(context, params);
    }

    @Override
    public void releaseService() {
        // mInternal is not cleared here, so calls after release reach the same delegate.
        getInternal().releaseService();
    }

    @Override
    public void refresh() {
        getInternal().refresh();
    }

    @Override
    public void loadMore() {
        getInternal().loadMore();
    }

    @Override
    public void addDownloadCallback(HXLDownloadProgressCallback callback) {
        getInternal().addDownloadCallback(callback);
    }

    @Override
    public void removeDownloadCallback(HXLDownloadProgressCallback callback) {
        getInternal().removeDownloadCallback(callback);
    }

    @Override
    public HXLDownloadInfo syncGetDownloadInfo(String url) {
        // Returns the delegate's result as is, including null.
        return getInternal().syncGetDownloadInfo(url);
    }

    @Override
    public void getDownloadInfo(String url, HXLDownloadInfoCallback callback) {
        getInternal().getDownloadInfo(url, callback);
    }

    @Override
    public void startDownload(String url, HXLStartDownloadCallback callback) {
        // Start and stop are keyed by url, so the same url string has to be passed to both.
        getInternal().startDownload(url, callback);
    }

    @Override
    public void stopDownload(String url, HXLStopDownloadCallback callback) {
        getInternal().stopDownload(url, callback);
    }

    @Override
    public void stopAllDownloads() {
        // Takes no callback; any outcome is left to the delegate.
        getInternal().stopAllDownloads();
    }

    @Override
    public void addFileLibServiceCallback(HXLFileLibServiceCallback callback) {
        getInternal().addFileLibServiceCallback(callback);
    }

    @Override
    public void removeFileLibServiceCallback(HXLFileLibServiceCallback callback) {
        getInternal().removeFileLibServiceCallback(callback);
    }

    @Override
    public void addRefreshCallback(ListLoadCallback<HXLFileInfo> refreshCallback) {
        // Refresh and load-more listeners are registered separately; one type is a
        // ListLoadCallback, the other a PagedView.
        getInternal().addRefreshCallback(refreshCallback);
    }

    @Override
    public void removeRefreshCallback(ListLoadCallback<HXLFileInfo> refreshCallback) {
        getInternal().removeRefreshCallback(refreshCallback);
    }

    @Override
    public void addLoadMoreCallback(PagedView<HXLFileInfo> loadMoreCallback) {
        // Remove must receive the same callback object that was added for the delegate to find it.
        getInternal().addLoadMoreCallback(loadMoreCallback);
    }

    @Override
    public void removeLoadMoreCallback(PagedView<HXLFileInfo> loadMoreCallback) {
        getInternal().removeLoadMoreCallback(loadMoreCallback);
    }
}
