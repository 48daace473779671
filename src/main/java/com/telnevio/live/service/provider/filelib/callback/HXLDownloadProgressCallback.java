/*
 * Receives progress updates, each tagged with the file URL and its current download info.
 */
package com.telnevio.live.service.provider.filelib.callback;

import com.telnevio.live.service.provider.filelib.HXLDownloadInfo;

public interface HXLDownloadProgressCallback {
    void onUpdateDownloadProgress(String fileUrl, HXLDownloadInfo downloadInfo);
}
