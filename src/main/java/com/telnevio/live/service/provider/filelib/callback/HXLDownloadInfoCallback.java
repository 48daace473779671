/*
 * Receives the download info for a file that was asked about.
 */
package com.telnevio.live.service.provider.filelib.callback;

import com.telnevio.live.service.provider.filelib.HXLDownloadInfo;

public interface HXLDownloadInfoCallback {
    void onGetDownloadInfo(HXLDownloadInfo downloadInfo);
}
