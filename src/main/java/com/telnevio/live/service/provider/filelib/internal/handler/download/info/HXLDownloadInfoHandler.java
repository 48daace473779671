/*
 * Keeps per-URL download records for a file downloader, as an in-memory cache backed by a
 * user-scoped database, and tells registered listeners when a record changes. Each public method
 * posts a task to one private background thread, and that thread reads and changes the cache, the
 * database and the listener list in posting order. Results and progress events are then posted to
 * the main thread. A lookup tries the cache first, then the database, and otherwise makes a fresh
 * record. Each state update changes the cached record and, for most states, the database before it
 * notifies listeners. initialize must be called first; until its task has run, other tasks log an
 * error and do nothing or yield null.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download.info;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.telnevio.live.service.provider.filelib.HXLDownloadInfo;
import com.telnevio.live.service.provider.filelib.callback.HXLDownloadInfoCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLDownloadProgressCallback;
import com.telnevio.live.service.provider.filelib.enumerate.HXLFileDownloadState;
import com.telnevio.live.service.provider.filelib.internal.handler.download.info.db.HXLDBManager;
import com.telnevio.live.service.provider.filelib.internal.handler.download.info.db.HXLIDBManager;
import com.telnevio.live.service.provider.filelib.internal.utils.FileUtil;
import com.telnevio.liveaddons.core.utils.ListUtil;
import com.telnevio.liveaddons.core.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class HXLDownloadInfoHandler implements IHXLDownloadInfoHandler {

    public String TAG = HXLDownloadInfoHandler.class.getSimpleName();

    /**
     * Read and written only inside tasks on the worker thread, so it needs no lock; release sets
     * it back to false so that initialize can run again.
     */
    public boolean initialized = false;

    public Context mAppContext;
    public DownloadInfoHandlerParams mParams;

    /**
     * Cache keyed by file URL. Updates change these same HXLDownloadInfo objects, and callbacks
     * receive them, so a listener that keeps a record sees later changes to it. It is null before
     * initialize and after release.
     */
    public Map<String, HXLDownloadInfo> mDownloadInfoMap;
    public HXLIDBManager mDBManager;

    /**
     * Registered listeners. The list is changed only on the worker thread and is null after
     * release until the next initialize.
     */
    public List<HXLDownloadProgressCallback> mDownloadProgressCallbackList = new ArrayList<>();

    public Handler mDownloadInfoHandler;
    public Handler mMainThreadHandler;

    public HXLDownloadInfoHandler() {
        HandlerThread handlerThread = new HandlerThread("DownloadInfo-Thread");
        handlerThread.start();

        // getLooper waits until the started thread has prepared its looper, so tasks can be posted
        // as soon as the constructor returns.
        mDownloadInfoHandler = new Handler(handlerThread.getLooper());
        mMainThreadHandler = new Handler(Looper.getMainLooper());
    }

    //--------------------------------------------------
    // * 在工作线程中异步初始化
    //--------------------------------------------------
    @Override
    public void initialize(Context context, DownloadInfoHandlerParams params) {
        Logger.info(TAG, "initialize params=" + params);

        // This runs inside a posted task, so it runs before any call made after initialize
        // returns, because the handler runs tasks in posting order; a second initialize without a
        // release in between is ignored.
        mDownloadInfoHandler.post(new Runnable() {
            @Override
            public void run() {
                if (initialized) {
                    Logger.info(TAG, "DownloadInfoHandler has initialized!");
                    return;
                }

                mAppContext = context;
                mParams = params;

                // Each initialize starts with an empty cache, so records from an earlier session
                // are reloaded from the database on demand.
                mDownloadInfoMap = new HashMap<>();

                // release() 会置空回调列表，重新初始化时需要重建
                if (mDownloadProgressCallbackList == null) {
                    mDownloadProgressCallbackList = new ArrayList<>();
                }

                // Needs mAppContext and mParams to be set first; params must be non-null, because
                // its userId is read here.
                initDBManager();

                // Set last, so checkInitialized passes only once the cache and database are ready.
                initialized = true;
            }
        });
    }

    @Override
    public void release() {
        Logger.info(TAG, "release");

        mDownloadInfoHandler.post(new Runnable() {
            @Override
            public void run() {
                // A release before initialize, or a second release, logs an error and does
                // nothing.
                if (!checkInitialized()) {
                    return;
                }

                mAppContext = null;
                mParams = null;

                if (mDownloadInfoMap != null) {
                    mDownloadInfoMap.clear();
                    mDownloadInfoMap = null;
                }

                if (mDBManager != null) {
                    // Closed on the worker thread, after every update queued earlier has written
                    // to it.
                    mDBManager.closeDB();
                    mDBManager = null;
                }

                if (mDownloadProgressCallbackList != null) {
                    // The list is cleared and nulled on the worker thread while main-thread
                    // callback tasks may still be queued; those tasks iterate their own copy.
                    mDownloadProgressCallbackList.clear();
                    mDownloadProgressCallbackList = null;
                }

                initialized = false;
            }
        });
    }

    //--------------------------------------------------
    // * 在子线程中进行的初始化DB操作
    //--------------------------------------------------
    private void initDBManager() {
        // Opens the database for the given user; only initialize's task calls it.
        mDBManager = new HXLDBManager(mAppContext, mParams.userId);
    }

    //--------------------------------------------------
    // * 同步获取传入的url对应的下载信息
    // * 该方法仅限在子线程中调用
    //--------------------------------------------------
    @Override
    public HXLDownloadInfo syncGetDownloadInfo(String fileUrl) {
        // Runs the lookup on the worker thread and blocks until it finishes, so callers must keep
        // it off the main thread; it sees updates queued before it.
        if (Looper.myLooper() == mDownloadInfoHandler.getLooper()) {
            // Already on the worker thread, so it answers directly, because waiting on a task
            // queued behind the current one would block forever.
            return _getDownloadInfo(fileUrl);
        }
        FutureTask<HXLDownloadInfo> task = new FutureTask<>(new Callable<HXLDownloadInfo>() {
            @Override
            public HXLDownloadInfo call() {
                return _getDownloadInfo(fileUrl);
            }
        });
        mDownloadInfoHandler.post(task);
        try {
            // Blocks the caller until the worker runs the task; an interrupt restores the flag and
            // returns null, and any exception from the lookup also returns null.
            return task.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            Logger.error(TAG, "syncGetDownloadInfo failed: " + e);
            return null;
        }
    }

    //--------------------------------------------------
    // * 异步获取传入的url对应的下载信息（url为下载文件对应的url）
    //--------------------------------------------------
    @Override
    public void getDownloadInfo(final String fileUrl, final HXLDownloadInfoCallback callback) {
        mDownloadInfoHandler.post(new Runnable() {
            @Override
            public void run() {

                HXLDownloadInfo downloadInfo = _getDownloadInfo(fileUrl);

                // The result, which may be null, is handed to the callback on the main thread.
                postInvokeDownloadInfoCallback(callback, downloadInfo);
            }
        });
    }

    /**
     * Must run on the worker thread. A cache hit is returned as it is. Otherwise the database is
     * read, and if it has no row a new STATE_INIT record is made. Either way the record is cached,
     * but a new record is not written to the database until updateToStartState inserts it. Returns
     * null only when the handler is not initialized or the URL is empty.
     */
    @WorkerThread
    private HXLDownloadInfo _getDownloadInfo(String url) {
        if (!checkInitialized()) {
            return null;
        }

        if (TextUtils.isEmpty(url)) {
            Logger.error(TAG, "_getDownloadInfo url is null");
            return null;
        }

        HXLDownloadInfo downloadInfo = mDownloadInfoMap.get(url);
        if (downloadInfo != null) {
            return downloadInfo;
        }

        if (mDBManager != null) {
            downloadInfo = mDBManager.getDownloadInfo(url);
        }

        if (downloadInfo == null) {
            downloadInfo = createDownloadInfo(url);
        } else {
            // Only the in-memory copy is changed to STOP; the database row keeps its old state
            // until a later update writes it.
            HXLFileDownloadState downloadState = downloadInfo.downloadState;
            //-- DB存储的是start/progress状态，则置为stop
            if (downloadState == HXLFileDownloadState.STATE_START
                    || downloadState == HXLFileDownloadState.STATE_PROGRESS) {
                downloadInfo.downloadState = HXLFileDownloadState.STATE_STOP;
            }
        }

        mDownloadInfoMap.put(url, downloadInfo);

        return downloadInfo;
    }

    /**
     * Shared guard for the worker tasks; it logs an error when it returns false.
     */
    private boolean checkInitialized() {
        if (!this.initialized) {
            Logger.error(TAG, "FileDownloader not initialized");
            return false;
        }
        return true;
    }

    /**
     * Fresh record for a URL with no database row; byte counts and path keep the defaults of
     * HXLDownloadInfo.
     */
    private HXLDownloadInfo createDownloadInfo(String fileUrl) {
        HXLDownloadInfo downloadInfo = new HXLDownloadInfo();
        downloadInfo.fileUrl = fileUrl;
        downloadInfo.downloadState = HXLFileDownloadState.STATE_INIT;
        return downloadInfo;
    }

    //---------------------------------------------------------------------------------
    // 添加下载进度回调
    //---------------------------------------------------------------------------------
    @Override
    public void addDownloadProgressCallback(final HXLDownloadProgressCallback callback) {
        mDownloadInfoHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!checkInitialized()) {
                    return;
                }

                // Null and already-registered listeners are ignored, so a listener is called once
                // per event however often it is added.
                if (callback != null &&
                        !mDownloadProgressCallbackList.contains(callback)) {
                    mDownloadProgressCallbackList.add(callback);
                }
            }
        });
    }

    @Override
    public void removeDownloadProgressCallback(final HXLDownloadProgressCallback callback) {
        mDownloadInfoHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!checkInitialized()) {
                    return;
                }

                // Removing a listener that is not registered does nothing.
                mDownloadProgressCallbackList.remove(callback);
            }
        });
    }

    /**
     * ************************** 当前下载信息的数据库操作 *************************
     */

    //--------------------------------------------------
    // * stop下载
    // * 该方法运行在子线程
    //--------------------------------------------------
    @Override
    public void updateToStopDownload(final String url) {
        Logger.info(TAG, "updateToStopDownload url:" + url);

        mDownloadInfoHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!checkInitialized()) {
                    return;
                }

                if (TextUtils.isEmpty(url)) {
                    Logger.error(TAG, "updateToStopDownload url is null");
                    return;
                }

                // Unlike the other updates, this reads only the cache: a URL not yet looked up in
                // this session is logged and skipped, with no database read.
                HXLDownloadInfo downloadInfo = mDownloadInfoMap.get(url);
                if (downloadInfo == null) {
                    Logger.error(TAG, "updateToStopDownload downloadInfo is null");
                    return;
                }
                
                HXLFileDownloadState downloadState = HXLFileDownloadState.STATE_STOP;
                downloadInfo.downloadState = downloadState;

                if (mDBManager != null) {
                    // Only the state is written; the stored byte counts stay as last saved.
                    mDBManager.updateDownloadStatus(url, downloadState);
                }

                postInvokeDownloadProgressCallback(url, downloadInfo);
            }
        });
    }

    //--------------------------------------------------
    // * 更新当前的进度至数据库
    // * 该方法运行在子线程
    //--------------------------------------------------
    @Override
    public void updateDownloadProgress(final String url, final long downloadBytes, final long totalBytes) {
        mDownloadInfoHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!checkInitialized()) {
                    return;
                }

                if (TextUtils.isEmpty(url)) {
                    Logger.error(TAG, "updateDownloadProgress url is null");
                    return;
                }

                // Uses _getDownloadInfo, so a URL not yet cached is loaded or created first; for
                // example, progress 300 of 1000 on an unknown URL makes an INIT record and turns
                // it into PROGRESS with 300 and 1000.
                HXLDownloadInfo downloadInfo = _getDownloadInfo(url);
                if (downloadInfo == null) {
                    Logger.error(TAG, "updateDownloadProgress downloadInfo is null");
                    return;
                }

                HXLFileDownloadState downloadState = HXLFileDownloadState.STATE_PROGRESS;
                downloadInfo.downloadState = downloadState;
                downloadInfo.downloadBytes = downloadBytes;
                downloadInfo.totalBytes = totalBytes;

                if (mDBManager != null) {
                    mDBManager.updateDownloadBytes(url, downloadBytes, totalBytes, downloadState);
                }

                postInvokeDownloadProgressCallback(url, downloadInfo);
            }
        });
    }

    //--------------------------------------------------
    // * 更新下载至等待状态
    // * 该方法运行在子线程
    //--------------------------------------------------
    @Override
    public void updateToPendingState(final String url) {
        mDownloadInfoHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!checkInitialized()) {
                    return;
                }

                HXLDownloadInfo downloadInfo = _getDownloadInfo(url);
                if (downloadInfo != null) {
                    HXLFileDownloadState downloadState = HXLFileDownloadState.STATE_PENDING;
                    // The pending state is set in memory only and no database write follows, so a
                    // reload from storage shows the last saved state.
                    downloadInfo.downloadState = downloadState;

                    postInvokeDownloadProgressCallback(url, downloadInfo);
                }
            }
        });
    }

    //--------------------------------------------------
    // * 下载完成后更新数据库状态为complete
    // * 该方法运行在子线程
    //--------------------------------------------------
    @Override
    public void updateToDownloadComplete(final String url, final String path) {
        Logger.info(TAG, "updateToDownloadComplete url:" + url + ",path:" + path);

        mDownloadInfoHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!checkInitialized()) {
                    return;
                }

                if (TextUtils.isEmpty(url)) {
                    Logger.error(TAG, "updateToDownloadComplete url is null");
                    return;
                }

                if (TextUtils.isEmpty(path)) {
                    Logger.error(TAG, "updateToDownloadComplete path is null");
                    return;
                }

                HXLDownloadInfo downloadInfo = _getDownloadInfo(url);
                if (downloadInfo == null) {
                    Logger.error(TAG, "updateToDownloadComplete downloadInfo is null");
                    return;
                }
                
                // Marks the download as full using the total from the last progress update; for
                // example, 900 of 1000 becomes 1000 of 1000.
                downloadInfo.downloadBytes = downloadInfo.totalBytes;
                downloadInfo.filePath = path;
                
                HXLFileDownloadState downloadState = HXLFileDownloadState.STATE_COMPLETE;
                downloadInfo.downloadState = downloadState;

                if (mDBManager != null) {
                    // Saves the state and path; the byte counts set above are not passed to this
                    // call.
                    mDBManager.updateDownloadStatusAndPath(url, downloadState, path);
                }

                postInvokeDownloadProgressCallback(url, downloadInfo);
            }
        });
    }

    //--------------------------------------------------
    // * 下载错误后更新数据库状态为error
    //--------------------------------------------------
    @Override
    public void updateToDownloadError(final String url) {
        Logger.info(TAG, "updateToDownloadError url:" + url);

        mDownloadInfoHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!checkInitialized()) {
                    return;
                }

                if (TextUtils.isEmpty(url)) {
                    Logger.error(TAG, "updateToDownloadError url is null");
                    return;
                }

                HXLDownloadInfo downloadInfo = _getDownloadInfo(url);
                if (downloadInfo == null) {
                    Logger.error(TAG, "updateToDownloadError downloadInfo is null!");
                    return;
                }

                HXLFileDownloadState downloadState = HXLFileDownloadState.STATE_ERROR;
                downloadInfo.downloadState = downloadState;

                if (mDBManager != null) {
                    mDBManager.updateDownloadStatus(url, downloadState);
                }

                postInvokeDownloadProgressCallback(downloadInfo.fileUrl, downloadInfo);
            }
        });
    }

    @Override
    public void updateToStartState(final String url, final String path) {
        Logger.info(TAG, "startDownload url:" + url + ",path:" + path);

        mDownloadInfoHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!checkInitialized()) {
                    return;
                }

                if (TextUtils.isEmpty(url)) {
                    Logger.error(TAG, "startDownload url is null");
                    return;
                }

                if (TextUtils.isEmpty(path)) {
                    Logger.error(TAG, "startDownload path is null");
                    return;
                }

                HXLDownloadInfo downloadInfo = _getDownloadInfo(url);
                if (downloadInfo == null) {
                    Logger.error(TAG, "startDownload downloadInfo is null");
                    return;
                }

                // The URL and target path are set before the whole record is passed to
                // insertDownloadInfo, the only place in this class where a record is first written
                // to the database.
                downloadInfo.fileUrl = url;
                downloadInfo.filePath = path;

                HXLFileDownloadState downloadState = HXLFileDownloadState.STATE_START;
                downloadInfo.downloadState = downloadState;

                if (mDBManager != null) {
                    mDBManager.insertDownloadInfo(downloadInfo);
                }

                postInvokeDownloadProgressCallback(url, downloadInfo);
            }
        });
    }

    @Override
    public void deleteDownloadInfo(final String url) {
        Logger.info(TAG, "deleteDownloadInfo url:" + url);

        mDownloadInfoHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!checkInitialized()) {
                    return;
                }
                
                if (TextUtils.isEmpty(url)) {
                    Logger.error(TAG, "deleteDownloadInfo url is null");
                    return;
                }
                // Loaded through _getDownloadInfo, so the file path is known even for a URL not
                // cached yet.
                HXLDownloadInfo downloadInfo = _getDownloadInfo(url);
                if (downloadInfo == null) {
                    Logger.error(TAG, "deleteDownloadInfo downloadInfo is null!");
                    return;
                }

                // Removes the local file first, then the cache entry, then the database row; no
                // progress callback is posted for a delete.
                FileUtil.deleteFile(downloadInfo.filePath);

                mDownloadInfoMap.remove(url);

                if (mDBManager != null) {
                    int result = mDBManager.deleteDownloadInfo(url);
                    Logger.info(TAG, "deleteDownloadInfo url:" + url + ",dbResult:" + result);
                } else {
                    Logger.error(TAG, "deleteDownloadInfo mDBManager is null");
                }
            }
        });
    }

    //--------------------------------------------------
    // * 传回当前进度
    //--------------------------------------------------
    private void postInvokeDownloadProgressCallback(final String fileUrl, final HXLDownloadInfo downloadInfo) {
        // The snapshot is taken here on the worker thread, the only thread that changes the list,
        // so the main thread never reads the live list that release may clear and null.
        final List<HXLDownloadProgressCallback> callbacks = new ArrayList<>(mDownloadProgressCallbackList);
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ListUtil.isListNotEmpty(callbacks)) {
                    // A copy taken on the worker thread is iterated here, so add or remove during
                    // delivery does not affect the loop.
                    for (HXLDownloadProgressCallback progressCallback : callbacks) {
                        // Each listener receives the same shared record object, not a copy.
                        progressCallback.onUpdateDownloadProgress(fileUrl, downloadInfo);
                    }
                }
            }
        });
    }

    //--------------------------------------------------
    // * 回传下载信息回调
    //--------------------------------------------------
    private void postInvokeDownloadInfoCallback(final HXLDownloadInfoCallback callback, final HXLDownloadInfo downloadInfo) {
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null callback is skipped, while a null downloadInfo is still passed on.
                if (callback != null) {
                    callback.onGetDownloadInfo(downloadInfo);
                }
            }
        });
    }
}
