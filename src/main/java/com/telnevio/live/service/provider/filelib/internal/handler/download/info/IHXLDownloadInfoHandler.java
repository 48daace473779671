/*
 * Contract for a store of per-URL download records. initialize and release mark the start and end
 * of its use, and two lookups return a record directly or through a callback. The update methods
 * move a record through start, progress, pending, stop, complete and error states, or delete it,
 * and notify the registered progress listeners.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download.info;

import android.content.Context;

import com.telnevio.live.service.provider.filelib.HXLDownloadInfo;
import com.telnevio.live.service.provider.filelib.callback.HXLDownloadInfoCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLDownloadProgressCallback;

public interface IHXLDownloadInfoHandler {

    void initialize(Context context, DownloadInfoHandlerParams params);

    void release();

    HXLDownloadInfo syncGetDownloadInfo(String url);

    void getDownloadInfo(final String fileUrl, final HXLDownloadInfoCallback callback);

    void addDownloadProgressCallback(HXLDownloadProgressCallback callback);

    void removeDownloadProgressCallback(HXLDownloadProgressCallback callback);

    void updateToStopDownload(String url);

    void updateDownloadProgress(String url, long downloadBytes, long totalBytes);

    void updateToPendingState(String url);

    void updateToDownloadComplete(String url, String path);

    void updateToDownloadError(String url);

    void updateToStartState(String url, String path);

    void deleteDownloadInfo(String url);

    /**
     * Settings for initialize; in HXLDownloadInfoHandler, userId selects the database that holds
     * the records.
     */
    class DownloadInfoHandlerParams {
        public String userId;
    }
}
