/*
 * Runs a room's file library service: initialization builds paging parameters, a paging loader, a
 * file downloader and a version observer, and the public listing, download and listener calls are
 * forwarded to these helpers only when checkInitialized() passes. Refresh and load-more results
 * come back through two anonymous callbacks that fan out to the registered listener lists. A file
 * library version change stores the observer's deal handler and starts a refresh, and the next
 * refresh success or failure reports its outcome to that handler once. The downloader can also ask
 * for a list refresh, which takes the same path as a public refresh() call.
 */
package com.telnevio.live.service.provider.filelib.internal;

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
import com.telnevio.live.service.provider.filelib.internal.handler.download.HXLFileDownloader;
import com.telnevio.live.service.provider.filelib.internal.handler.download.IHXLFileDownloader;
import com.telnevio.live.service.provider.filelib.internal.handler.observe.IObserveFileLibHandler;
import com.telnevio.live.service.provider.filelib.internal.handler.observe.ObserveFileLibHandler;
import com.telnevio.live.service.provider.filelib.internal.handler.paging.FileLibPagingLoader;
import com.telnevio.live.service.provider.filelib.internal.handler.paging.FileLibPagingLoaderParams;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.paging.PageInfo;
import com.telnevio.liveaddons.core.utils.ListUtil;
import com.telnevio.liveaddons.core.utils.Logger;

import ui.paging.LoadMoreCallback;
import ui.paging.ListLoadCallback;
import ui.paging.PagedView;
import ui.paging.RefreshCallback;

import java.util.ArrayList;
import java.util.List;

public class FileLibServiceInternal extends HXLBaseService implements IHXLFileLibService {
    /**
     * Built in initFileLibPagingLoader during initialization and set to null on release, so it is
     * only usable between those two calls.
     */
    public FileLibPagingLoader mFileLibPagingLoader;
    /**
     * One instance is passed to every refresh and loadMore call, so the room id captured at
     * initialization is the one always queried.
     */
    public FileLibPagingLoaderParams mFileLibPagingLoaderParams;
    public IHXLFileDownloader mFileDownloader;
    public IObserveFileLibHandler mObserveFileLibHandler;

    public HXLFileLibConfig mFileLibConfig;
    /**
     * Pending result receiver from the last version change; it stays set until a refresh succeeds
     * or fails, then callbackDealHandler clears it.
     */
    public IObserveFileLibHandler.IDealHandler mDealHandler;
    /**
     * Listeners for refresh results; add methods reject null and duplicates, so each listener
     * receives one event per result.
     */
    public List<ListLoadCallback<HXLFileInfo>> mRefreshCallbackList = new ArrayList<>();
    /**
     * Listeners for load-more results, kept separate from refresh listeners and never notified of
     * refreshes.
     */
    public List<PagedView<HXLFileInfo>> mLoadMoreCallbackList = new ArrayList<>();

    public FileLibServiceInternal(BaseServiceParamsCallback baseServiceParamsCallback) {
        super(baseServiceParamsCallback);
    }

    @Override
    public String getServiceName() {
        return "FileLibService";
    }

    @Override
    public void initializeService(Context context, HXLFileLibConfig fileLibConfig) {
        Logger.log(TAG, "initializeService");

        // A second call while initialized only logs, so the first context and config stay in use
        // until releaseService.
        if (!initialized) {
            // The application context is kept and later handed to the downloader's initialize
            // call.
            mAppContext = context.getApplicationContext();

            mFileLibConfig = fileLibConfig;

            // The observer is set up last because its version-change callback calls refresh(),
            // which needs the params and loader built above.
            initFileLibPagingLoaderParams();
            initFileLibPagingLoader();
            initFileDownloader();
            initObserveFileLibHandler();

            initialized = true;
        } else {
            Logger.log(TAG, getServiceName() + " has initialized!");
        }
    }

    @Override
    public void releaseService() {
        Logger.log(TAG, "releaseService");

        if (checkInitialized()) {
            mFileLibPagingLoader = null;
            mFileLibPagingLoaderParams = null;

            if (mFileDownloader != null) {
                mFileDownloader.release();
                mFileDownloader = null;
            }

            mRefreshCallbackList.clear();
            mLoadMoreCallbackList.clear();

            // The observer is unsubscribed and detached but not set to null, so a later
            // initializeService reuses the same instance and only reattaches the data channel and
            // subscribes again.
            releaseObserveFileLibHandler();

            initialized = false;
        }
    }

    @Override
    public void addRefreshCallback(ListLoadCallback<HXLFileInfo> refreshCallback) {
        if (checkInitialized() && refreshCallback != null) {
            // contains() compares with equals(), so adding the same listener twice has no effect.
            if (!mRefreshCallbackList.contains(refreshCallback)) {
                mRefreshCallbackList.add(refreshCallback);
            }
        }
    }

    @Override
    public void removeRefreshCallback(ListLoadCallback<HXLFileInfo> refreshCallback) {
        if (checkInitialized()) {
            // Removing null or a listener that was never added leaves the list unchanged.
            mRefreshCallbackList.remove(refreshCallback);
        }
    }

    @Override
    public void addLoadMoreCallback(PagedView<HXLFileInfo> loadMoreCallback) {
        if (checkInitialized() && loadMoreCallback != null) {
            if (!mLoadMoreCallbackList.contains(loadMoreCallback)) {
                mLoadMoreCallbackList.add(loadMoreCallback);
            }
        }
    }

    @Override
    public void removeLoadMoreCallback(PagedView<HXLFileInfo> loadMoreCallback) {
        if (checkInitialized()) {
            mLoadMoreCallbackList.remove(loadMoreCallback);
        }
    }

    @Override
    public void addFileLibServiceCallback(HXLFileLibServiceCallback fileLibServiceCallback) {
        if (checkInitialized()) {
            mObserveFileLibHandler.addFileLibServiceCallback(fileLibServiceCallback);
        }
    }

    @Override
    public void removeFileLibServiceCallback(HXLFileLibServiceCallback fileLibServiceCallback) {
        if (checkInitialized()) {
            mObserveFileLibHandler.removeFileLibServiceCallback(fileLibServiceCallback);
        }
    }

    @Override
    public void addDownloadCallback(HXLDownloadProgressCallback downloadProgressCallback) {
        if (checkInitialized()) {
            mFileDownloader.addDownloadProgressCallback(downloadProgressCallback);
        }
    }

    @Override
    public void removeDownloadCallback(HXLDownloadProgressCallback downloadProgressCallback) {
        if (checkInitialized()) {
            mFileDownloader.removeDownloadProgressCallback(downloadProgressCallback);
        }
    }

    @Override
    public void refresh() {
        if (checkInitialized()) {
            // Refreshes started by the downloader or by a version change also arrive here, so they
            // too are skipped when the service is not initialized.
            mFileLibPagingLoader.refresh(mFileLibPagingLoaderParams);
        }
    }

    @Override
    public void loadMore() {
        if (checkInitialized()) {
            mFileLibPagingLoader.loadMore(mFileLibPagingLoaderParams);
        }
    }

    @Override
    public void startDownload(String fileId, HXLStartDownloadCallback startDownloadCallback) {
        if (checkInitialized()) {
            mFileDownloader.startDownload(fileId, startDownloadCallback);
        }
    }

    @Override
    public void stopDownload(String fileId, HXLStopDownloadCallback stopDownloadCallback) {
        if (checkInitialized()) {
            mFileDownloader.stopDownload(fileId, stopDownloadCallback);
        }
    }

    @Override
    public void stopAllDownloads() {
        if (checkInitialized()) {
            mFileDownloader.stopAllDownloads();
        }
    }

    @Override
    public void getDownloadInfo(String fileId, HXLDownloadInfoCallback downloadInfoCallback) {
        if (checkInitialized()) {
            mFileDownloader.getDownloadInfo(fileId, downloadInfoCallback);
        }
    }

    @Override
    public HXLDownloadInfo syncGetDownloadInfo(String fileId) {
        if (checkInitialized()) {
            // The downloader answers synchronously here, unlike getDownloadInfo, which reports
            // through a callback.
            return mFileDownloader.syncGetDownloadInfo(fileId);
        }

        // Callers must handle null, which is what they get whenever the service is not
        // initialized.
        return null;
    }

    private void initFileLibPagingLoaderParams() {
        mFileLibPagingLoaderParams = new FileLibPagingLoaderParams();
        // The room id is copied once; changes to the room config after initialization are not seen
        // by paging.
        mFileLibPagingLoaderParams.roomId = getServiceRoomConfig().roomId;
    }

    private void initFileLibPagingLoader() {
        mFileLibPagingLoader = new FileLibPagingLoader(
                getServiceUserConfig(),
                getServiceRoomConfig(),
                mFileLibConfig);
        // Both callback fields are instance initializers, which run before the constructor body,
        // so they are already non-null when set here.
        mFileLibPagingLoader.setRefreshCallback(mRefreshCallback);
        mFileLibPagingLoader.setLoadMoreCallback(mLoadMoreCallback);
    }

    public RefreshCallback mRefreshCallback = new RefreshCallback<FileLibPagingLoaderParams, HXLFileInfo>() {
        @Override
        public void onRefreshSuccess(FileLibPagingLoaderParams params, List<HXLFileInfo> data, PageInfo paging) {
            // The pending deal handler is told before the listeners, so the observer learns the
            // outcome even when no refresh listener is registered.
            callbackDealHandler(true);

            if (ListUtil.isListNotEmpty(mRefreshCallbackList)) {
                for (ListLoadCallback<HXLFileInfo> refreshCallback : mRefreshCallbackList) {
                    refreshCallback.onDataLoaded(data, paging);
                }
            }
        }

        @Override
        public void onRefreshFailed(FileLibPagingLoaderParams params, ErrorInfo error) {
            callbackDealHandler(false);

            if (ListUtil.isListNotEmpty(mRefreshCallbackList)) {
                for (ListLoadCallback<HXLFileInfo> refreshCallback : mRefreshCallbackList) {
                    refreshCallback.onError(error);
                }
            }
        }

        // A cancelled refresh is shown to listeners as loading and does not touch the deal
        // handler, so a pending handler waits for the next refresh success or failure.
        @Override
        public void onRefreshCancel(FileLibPagingLoaderParams params) {
            if (ListUtil.isListNotEmpty(mRefreshCallbackList)) {
                for (ListLoadCallback<HXLFileInfo> refreshCallback : mRefreshCallbackList) {
                    refreshCallback.onLoading();
                }
            }
        }
    };

    /**
     * Load-more outcomes only reach PagedView listeners; they never consume the deal handler, so a
     * version change is settled only by a refresh.
     */
    public LoadMoreCallback mLoadMoreCallback = new LoadMoreCallback<FileLibPagingLoaderParams, HXLFileInfo>() {
        @Override
        public void onLoadMoreSuccess(FileLibPagingLoaderParams params, List<HXLFileInfo> data, PageInfo paging) {
            if (ListUtil.isListNotEmpty(mLoadMoreCallbackList)) {
                for (PagedView<HXLFileInfo> loadMoreCallback : mLoadMoreCallbackList) {
                    loadMoreCallback.showData(data, paging);
                }
            }
        }

        @Override
        public void onLoadMoreFailed(FileLibPagingLoaderParams params, ErrorInfo error) {
            if (ListUtil.isListNotEmpty(mLoadMoreCallbackList)) {
                for (PagedView<HXLFileInfo> loadMoreCallback : mLoadMoreCallbackList) {
                    loadMoreCallback.showError(error);
                }
            }
        }

        // A cancelled load-more is likewise shown to listeners as loading rather than as an error.
        @Override
        public void onLoadMoreCancel(FileLibPagingLoaderParams params) {
            if (ListUtil.isListNotEmpty(mLoadMoreCallbackList)) {
                for (PagedView<HXLFileInfo> loadMoreCallback : mLoadMoreCallbackList) {
                    loadMoreCallback.showLoading();
                }
            }
        }
    };

    private void initFileDownloader() {
        mFileDownloader = new HXLFileDownloader();

        // The downloader gets the room and user ids by value at initialization, the same room id
        // the paging params use.
        IHXLFileDownloader.FileDownloaderConfig config =
                new IHXLFileDownloader.FileDownloaderConfig();
        config.roomId = getServiceRoomConfig().roomId;
        config.userId = getServiceUserConfig().userId;

        mFileDownloader.initialize(mAppContext, config);
        // When the downloader asks for a list refresh it goes through refresh(), so refresh
        // listeners and any pending deal handler see the result.
        mFileDownloader.setInternalCallback(new IHXLFileDownloader.InternalCallback() {
            @Override
            public void onRefreshList() {
                Logger.log(TAG, "onRefreshList");
                refresh();
            }
        });
    }

    private void initObserveFileLibHandler() {
        Logger.log(TAG, "initObserveFileLibHandler");

        // The null check lets a re-initialization after releaseService keep the observer created
        // the first time.
        if (mObserveFileLibHandler == null) {
            mObserveFileLibHandler = new ObserveFileLibHandler(new IObserveFileLibHandler.Callback() {
                @Override
                public void onFileLibVersionChanged(IObserveFileLibHandler.IDealHandler dealHandler) {
                    // Storing replaces any handler still pending; for example, if two version
                    // changes arrive before the first refresh ends, only the second handler
                    // receives onDealResult.
                    mDealHandler = dealHandler;
                    refresh();
                }
            });
        }

        // The data channel is attached before subscribing, and cleared again after unsubscribing
        // on release.
        mObserveFileLibHandler.setDataChannel(getDataChannel());
        mObserveFileLibHandler.subscribe();
    }

    private void releaseObserveFileLibHandler() {
        Logger.log(TAG, "releaseObserveFileLibHandler");

        if (mObserveFileLibHandler != null) {
            mObserveFileLibHandler.unSubscribe();
            mObserveFileLibHandler.setDataChannel(null);
        }
    }

    /**
     * Clearing after the call means each handler gets exactly one result; a refresh started by the
     * downloader or by refresh() can also be the one that settles a pending handler.
     */
    private void callbackDealHandler(boolean isSuccess) {
        if (mDealHandler != null) {
            mDealHandler.onDealResult(isSuccess);
            mDealHandler = null;
        }
    }

}
