/*
 * Reports whether starting a download succeeded, with a reason on failure.
 */
package com.telnevio.live.service.provider.filelib.callback;

public interface HXLStartDownloadCallback {

    void onStartDownloadSuccess();

    void onStartDownloadFailed(String reason);
}
