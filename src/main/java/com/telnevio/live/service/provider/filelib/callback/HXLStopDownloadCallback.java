/*
 * Reports whether stopping a download succeeded, with a reason on failure.
 */
package com.telnevio.live.service.provider.filelib.callback;

public interface HXLStopDownloadCallback {

    void onStopDownloadSuccess();

    void onStopDownloadFailed(String reason);
}
