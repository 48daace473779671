/*
 * Declares the downloader contract: initialize before other calls and release to tear down.
 * Downloads are started, stopped and queried by file url, and progress listeners can be
 * registered. Results come back through callbacks, except syncGetDownloadInfo, which returns the
 * record directly.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download;

import android.content.Context;

import com.telnevio.live.service.provider.filelib.HXLDownloadInfo;
import com.telnevio.live.service.provider.filelib.callback.HXLDownloadInfoCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLDownloadProgressCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLStartDownloadCallback;
import com.telnevio.live.service.provider.filelib.callback.HXLStopDownloadCallback;

public interface IHXLFileDownloader {

    void addDownloadProgressCallback(HXLDownloadProgressCallback downloadProgressCallback);

    void getDownloadInfo(String fileUrl, HXLDownloadInfoCallback downloadInfoCallback);

    void initialize(Context context, FileDownloaderConfig config);

    void release();

    void removeDownloadProgressCallback(HXLDownloadProgressCallback downloadProgressCallback);

    void setInternalCallback(InternalCallback internalCallback);

    void startDownload(String fileUrl, HXLStartDownloadCallback startDownloadCallback);

    void stopAllDownloads();

    void stopDownload(String fileUrl, HXLStopDownloadCallback stopDownloadCallback);

    HXLDownloadInfo syncGetDownloadInfo(String fileUrl);

    /**
     * userId is passed to the download-info handler and to each request; roomId becomes the live
     * room id of each download request.
     */
    class FileDownloaderConfig {
        public String userId;
        public String roomId;
    }

    /**
     * In HXLFileDownloader, this runs on the main executor after a download fails with
     * FileNotFoundException and its record is deleted.
     */
    interface InternalCallback {
        void onRefreshList();
    }
}
