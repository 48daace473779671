/*
 * Receives one executor run's events: start, progress with bytes so far and the expected total,
 * then success with the final path, cancel or error.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download.net;

public interface NetDownloadCallback {
	
	public void onStart(String url, String filePath);
	
	public void onDownloadProgress(String url, long currentSize, long totalSize);
	
	public void onError(String url, Exception exception);
	
	public void onDownloadSuccess(String url, String filePath, long fileSize);
	
	public void onDownloadCanceled(String url);

}
