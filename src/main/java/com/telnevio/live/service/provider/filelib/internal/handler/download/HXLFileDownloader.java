/*
 * Manages file downloads keyed by url. startDownload looks up the stored download record, refuses
 * files that are already complete or already running, then runs a new task on a custom thread pool
 * and records it in a map. Each task reports back through a NetDownloadCallback, which moves the
 * record through start, progress, complete, stop or error states in the info handler and posts
 * removal of the task from the map to the main executor. initialize must run first. Before it and
 * after release, the calls that touch the handler or map do nothing or report failure, and
 * syncGetDownloadInfo returns null.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download;

import android.content.Context;
import android.text.TextUtils;

import com.telnevio.live.service.provider.filelib.HXLDownloadInfo;
import com.telnevio.live.service.provider.filelib.R;
import com.telnevio.live.service.provider.filelib.callback.HXLDownloadInfoCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLDownloadProgressCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLStartDownloadCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLStopDownloadCallback;
import com.telnevio.live.service.provider.filelib.enumerate.HXLFileDownloadState;
import com.telnevio.live.service.provider.filelib.internal.handler.download.info.HXLDownloadInfoHandler;
import com.telnevio.live.service.provider.filelib.internal.handler.download.info.IHXLDownloadInfoHandler;
import com.telnevio.live.service.provider.filelib.internal.handler.download.net.NetDownloadCallback;
import com.telnevio.live.service.provider.filelib.internal.handler.download.task.HXLDownloadTask;
import com.telnevio.live.service.provider.filelib.internal.handler.download.threadpool.HXLCustomThreadPoolExecutor;
import com.telnevio.live.service.provider.filelib.internal.utils.FileUtil;
import com.telnevio.liveaddons.core.utils.AppExecutors;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.core.utils.StackTraceUtils;
import com.telnevio.liveaddons.core.utils.ToastUtils;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class HXLFileDownloader implements IHXLFileDownloader {

    public String TAG = HXLFileDownloader.class.getSimpleName();

    public Context mAppContext;
    public FileDownloaderConfig mConfig;
    /**
     * Set only at the end of initialize and cleared at the end of release; checkInitialized reads
     * it to gate the listener and lookup calls, startDownload and release.
     */
    public boolean initialized = false;

    /**
     * Holds tasks that have been started and not yet removed, keyed by file url; a present key is
     * what marks a url as downloading. It is created in initialize and set to null by release, so
     * readers check it for null.
     */
    public Map<String, HXLDownloadTask> mDownloadTaskMap;
    public IHXLDownloadInfoHandler mDownloadInfoHandler;
    public HXLCustomThreadPoolExecutor mCustomThreadPoolExecutor;

    /**
     * Set independently of initialize and not cleared by release; used only to ask for a list
     * refresh after a missing-file error.
     */
    public InternalCallback mInternalCallback;

    /**
     * A record marked complete whose file has since been deleted counts as not complete, so
     * startDownload will download it again rather than refuse.
     */
    private boolean checkDownloadComplete(HXLDownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        return downloadInfo.downloadState == HXLFileDownloadState.STATE_COMPLETE
                && FileUtil.isFileExists(downloadInfo.filePath);
    }

    private boolean checkInitialized() {
        if (!initialized) {
            Logger.logWarn(TAG, "FileDownloader not initialized");
            return false;
        }
        return true;
    }

    /**
     * Path is left unset here; only url, room id and the configured user id are filled, so mConfig
     * must be non-null when this runs.
     */
    private HXLDownloadRequest createDownloadRequest(String liveRoomId, String fileUrl) {
        HXLDownloadRequest request = new HXLDownloadRequest();
        request.setUrl(fileUrl);
        request.setLiveRoomId(liveRoomId);
        request.setUserId(mConfig.userId);
        return request;
    }

    private HXLDownloadTask createDownloadTask(String liveRoomId, String fileUrl) {
        HXLDownloadRequest request = createDownloadRequest(liveRoomId, fileUrl);
        // Each callback writes the outcome to the info handler, and the null checks cover
        // callbacks that arrive after release has set the handler to null. Canceled, success and
        // error also post removal of the url from the task map, while start and progress leave the
        // task in it.
        return new HXLDownloadTask(mAppContext, request, new NetDownloadCallback() {
            @Override
            public void onDownloadCanceled(String url) {
                if (mDownloadInfoHandler != null) mDownloadInfoHandler.updateToStopDownload(url);
                postRemoveDownloadTaskFromMap(url);
            }

            @Override
            public void onDownloadProgress(String url, long downloaded, long total) {
                if (mDownloadInfoHandler != null)
                    mDownloadInfoHandler.updateDownloadProgress(url, downloaded, total);
            }

            @Override
            public void onDownloadSuccess(String url, String filepath, long fileSize) {
                if (mDownloadInfoHandler != null)
                    mDownloadInfoHandler.updateToDownloadComplete(url, filepath);
                postRemoveDownloadTaskFromMap(url);
            }

            @Override
            public void onError(String url, Exception e) {
                Logger.logDebug(TAG, "onError url=" + url + ",e=" + StackTraceUtils.getStackTraceString(e));
                if (mDownloadInfoHandler != null)
                    mDownloadInfoHandler.updateToDownloadError(url);
                // A FileNotFoundException deletes the stored record after the error is marked, so
                // the url ends up with no record at all. The toast and the list refresh are posted
                // to the main executor because the toast must be shown from the main thread.
                if (e instanceof FileNotFoundException) {
                    if (mDownloadInfoHandler != null)
                        mDownloadInfoHandler.deleteDownloadInfo(url);
                    AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToastRes(mAppContext, R.string.hxl_filelib_file_not_found);
                            if (mInternalCallback != null) {
                                mInternalCallback.onRefreshList();
                            }
                        }
                    });
                } else if (mDownloadInfoHandler != null) {
                    mDownloadInfoHandler.updateToDownloadError(url);
                }
                // Every error path ends by dropping the task, so once the removal has run the same
                // url can be started again.
                postRemoveDownloadTaskFromMap(url);
            }

            @Override
            public void onStart(String url, String savedPath) {
                if (mDownloadInfoHandler != null)
                    mDownloadInfoHandler.updateToStartState(url, savedPath);
            }
        });
    }

    /**
     * Needs mAppContext and mConfig.userId, so initialize must assign both before calling this.
     */
    private void initDownloadInfoHandler() {
        mDownloadInfoHandler = new HXLDownloadInfoHandler();
        IHXLDownloadInfoHandler.DownloadInfoHandlerParams params = new IHXLDownloadInfoHandler.DownloadInfoHandlerParams();
        params.userId = mConfig.userId;
        mDownloadInfoHandler.initialize(mAppContext, params);
    }

    /**
     * The removal runs later on the main executor, not here, so until it runs the url is still in
     * the map. For example, a startDownload for that url that reaches its map check in that window
     * fails with "The file is downloading".
     */
    private void postRemoveDownloadTaskFromMap(String url) {
        Logger.logDebug(TAG, "postRemoveDownloadTaskFromMap url=" + url);
        AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    Logger.logWarn(TAG, "postRemoveDownloadTaskFromMap url is null !");
                    return;
                }
                // the map is cleared to null on release
                if (mDownloadTaskMap != null) mDownloadTaskMap.remove(url);
            }
        });
    }

    @Override
    public void addDownloadProgressCallback(HXLDownloadProgressCallback downloadProgressCallback) {
        if (checkInitialized()) {
            if (mDownloadInfoHandler != null)
                mDownloadInfoHandler.addDownloadProgressCallback(downloadProgressCallback);
        }
    }

    @Override
    public void getDownloadInfo(String fileUrl, HXLDownloadInfoCallback downloadInfoCallback) {
        // When not initialized, the callback is never invoked, so a caller waiting on it gets no
        // answer.
        Logger.logDebug(TAG, "getDownloadInfo fileUrl=" + fileUrl);
        if (checkInitialized()) {
            mDownloadInfoHandler.getDownloadInfo(fileUrl, downloadInfoCallback);
        }
    }

    @Override
    public void initialize(Context context, FileDownloaderConfig config) {
        Logger.logDebug(TAG, "initialize config=" + config);
        // A second call is ignored even with a different context or config; release must run first
        // for new settings to take effect.
        if (initialized) {
            Logger.logDebug(TAG, "FileDownloader has initialized!");
            return;
        }
        this.mAppContext = context;
        this.mConfig = config;

        mCustomThreadPoolExecutor = new HXLCustomThreadPoolExecutor();
        mDownloadTaskMap = new HashMap<>();
        initDownloadInfoHandler();
        initialized = true;
    }

    @Override
    public void release() {
        Logger.logDebug(TAG, "release");
        // The pool is shut down before the tasks are cancelled. The map is nulled only after
        // stopAllDownloads has cancelled and cleared it, so the removals those cancels post find a
        // null map and skip. The info handler is released only after the tasks are cancelled.
        if (checkInitialized()) {

            this.mAppContext = null;
            this.mConfig = null;

            if (mCustomThreadPoolExecutor != null) {
                mCustomThreadPoolExecutor.shutDownNow();
                mCustomThreadPoolExecutor = null;
            }
            stopAllDownloads();
            mDownloadTaskMap = null;
            if (mDownloadInfoHandler != null) {
                mDownloadInfoHandler.release();
                mDownloadInfoHandler = null;
            }
            // Clearing the flag lets a later initialize run again with new settings.
            initialized = false;
        }
    }

    @Override
    public void removeDownloadProgressCallback(HXLDownloadProgressCallback downloadProgressCallback) {
        if (checkInitialized()) {
            if (mDownloadInfoHandler != null)
                mDownloadInfoHandler.removeDownloadProgressCallback(downloadProgressCallback);
        }
    }

    @Override
    public void setInternalCallback(InternalCallback internalCallback) {
        // Not gated by checkInitialized, so it may be set before initialize.
        this.mInternalCallback = internalCallback;
    }

    @Override
    public void startDownload(String fileUrl, HXLStartDownloadCallback startDownloadCallback) {
        // Success or failure comes through the callback. The decision is made inside the
        // asynchronous record lookup, in this order: no record, file already complete, url already
        // in the task map, then start. For example, a url whose record is complete and whose file
        // exists gets "The file has been downloaded", and no task is created.
        Logger.logDebug(TAG, "startDownload fileUrl=" + fileUrl);
        if (checkInitialized()) {
            if (mDownloadInfoHandler != null) {
                mDownloadInfoHandler.getDownloadInfo(fileUrl, new HXLDownloadInfoCallback() {
                    @Override
                    public void onGetDownloadInfo(HXLDownloadInfo downloadInfo) {
                        // A null record fails the start outright; no task is created and the map
                        // is unchanged.
                        if (downloadInfo == null) {
                            if (startDownloadCallback != null) {
                                startDownloadCallback.onStartDownloadFailed("startDownload downloadInfo is null");
                            }
                            return;
                        }
                        boolean downloadComplete = checkDownloadComplete(downloadInfo);
                        Logger.logDebug(TAG, "startDownload downloadComplete=" + downloadComplete);

                        if (downloadComplete) {
                            if (startDownloadCallback != null) {
                                startDownloadCallback.onStartDownloadFailed("The file has been downloaded");
                            }
                            return;
                        }
                        // An url still in the map counts as in progress. An earlier start puts its
                        // task into the map directly, so it is visible here.
                        HXLDownloadTask downloadTask = mDownloadTaskMap == null ? null : mDownloadTaskMap.get(fileUrl);
                        if (downloadTask != null) {
                            if (startDownloadCallback != null) {
                                startDownloadCallback.onStartDownloadFailed("The file is downloading");
                            }
                            return;
                        }
                        // If release ran while the lookup was pending, the pool is null here and
                        // no task is created.
                        if (mCustomThreadPoolExecutor != null) {
                            // Uses the room id from the config given to initialize; each task gets
                            // a new request object.
                            downloadTask = createDownloadTask(mConfig.roomId, fileUrl);
                            mCustomThreadPoolExecutor.execute(downloadTask);
                            if (mDownloadInfoHandler != null)
                                mDownloadInfoHandler.updateToPendingState(fileUrl);
                            mDownloadTaskMap.put(fileUrl, downloadTask);
                            if (startDownloadCallback != null) {
                                startDownloadCallback.onStartDownloadSuccess();
                            }
                        }
                    }
                });
                // Returning here keeps the failure below from also firing. That failure covers
                // both an uninitialized downloader and a missing info handler.
                return;
            }
        }
        if (startDownloadCallback != null) {
            startDownloadCallback.onStartDownloadFailed("FileDownloader not initialized");
        }
    }

    @Override
    public void stopAllDownloads() {
        if (mDownloadTaskMap != null) {
            // Calling stopDownload inside this loop leaves the map unchanged, because it only
            // posts the removal. The clear that follows empties the map at once, and the removals
            // posted later find nothing to remove. A null callback is passed because no per-url
            // result is reported.
            for (Map.Entry<String, HXLDownloadTask> downloadTaskEntry : mDownloadTaskMap.entrySet()) {
                stopDownload(downloadTaskEntry.getKey(), null);
            }
            mDownloadTaskMap.clear();
        }
    }

    @Override
    public void stopDownload(String fileUrl, HXLStopDownloadCallback stopDownloadCallback) {
        Logger.logDebug(TAG, "stopDownload fileUrl=" + fileUrl);
        // Only urls present in the map can be stopped. Without a map nothing is reported as
        // downloading.
        HXLDownloadTask downloadTask = mDownloadTaskMap == null ? null : mDownloadTaskMap.get(fileUrl);
        // For example, stopping a url that has finished and whose removal has already run fails
        // with "The file not downloading".
        if (downloadTask == null) {
            if (stopDownloadCallback != null) {
                stopDownloadCallback.onStopDownloadFailed("The file not downloading");
            }
            return;
        }
        // Success is reported right after the cancel request and the posted removal, without
        // waiting for the task to end or for the removal to run.
        downloadTask.cancelDownload();
        postRemoveDownloadTaskFromMap(fileUrl);
        if (stopDownloadCallback != null) {
            stopDownloadCallback.onStopDownloadSuccess();
        }
    }

    @Override
    public HXLDownloadInfo syncGetDownloadInfo(String fileUrl) {
        // Returns null both when not initialized and when the handler returns null, so callers
        // cannot tell these cases apart.
        if (checkInitialized()) {
            return mDownloadInfoHandler.syncGetDownloadInfo(fileUrl);
        }
        return null;
    }
}
