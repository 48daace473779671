/*
 * Downloads a URL into a local file and resumes from that file's current size, while subclasses
 * supply the connection, stream and content length. executor checks the request, opens the file at
 * its end, calls connect and then reads the stream in 4096-byte chunks. It reports start,
 * progress, success, cancel or error through the optional callback. On success it renames the file
 * to its final download path, and the finally block always closes the file and stream and calls
 * disConnect.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download.net;

import android.content.Context;
import android.text.TextUtils;

import com.telnevio.live.service.provider.filelib.internal.handler.download.HXLDownloadRequest;
import com.telnevio.live.service.provider.filelib.internal.utils.FileUtil;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.core.utils.StackTraceUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public abstract class BaseNetworkExecutor {

	public static final String TAG = "BaseNetworkExecutor";
	
	public Context appContext;
	
	public NetDownloadCallback callback;
	
	public BaseNetworkExecutor(Context appContext) {
		this.appContext = appContext;
	}
	
	public void setNetDownloadCallback(NetDownloadCallback callback) {
		this.callback = callback;
	}
	
	public NetDownloadCallback getNetDownloadCallback() {
		return this.callback;
	}
	
	public abstract void connect(HXLDownloadRequest request);
	
	public abstract void disConnect();
	
	public abstract long getContentLength();
	
	public abstract InputStream getInputStream() throws IOException;
	
	public void executor(HXLDownloadRequest request) {
		if (request == null) {
			Logger.error(TAG, "request is null>error!");
			return;
		}
		String url = request.getUrl();
		if (TextUtils.isEmpty(url)) {
			Logger.error(TAG, "url is null>error!");
			return;
		}
		String path = request.getPath();
		if (TextUtils.isEmpty(path)) {
			Logger.error(TAG, "tempPath is null>error!");
			return;
		}
		// Bytes already on disk from an earlier run. Writing resumes here, and connect is called
		// after this point.
		long currentSize = FileUtil.getFileSize(path);
		File file;
		RandomAccessFile raf = null; 
		InputStream is = null;
		try {
			file = new File(path);
			boolean isExists = file.exists();
			if (!isExists) {
				try {
					file.createNewFile();
				} catch (Exception ex) {
					Logger.info(TAG, StackTraceUtils.getStackTraceString(ex));
				}
			}
			// The "rwd" mode writes each chunk's content synchronously to storage.
			raf = new RandomAccessFile(file, "rwd");
			raf.seek(currentSize);
			connect(request);
			if (null != callback) {
				callback.onStart(url, path);
			}
			is = getInputStream();
			long contentLength = this.getContentLength();
			// The file has not grown yet, so this equals contentLength plus currentSize. For
			// example, 1000 bytes on disk plus a reported 500 gives 1500.
			long totalSize = contentLength + FileUtil.getFileSize(path);
			boolean success = true;
			// The copy runs when the length is unknown (negative) or when contentLength is greater
			// than 1. For example, 1000 < 1500 - 1. A length of 0 or 1 skips reading and counts as
			// success.
			if (contentLength < 0 || currentSize < totalSize - 1) {
				byte[] bytes = new byte[4096];
				int len;
				while ((len = is.read(bytes)) != -1) {
					raf.write(bytes, 0, len);
					currentSize += len;
					if (null != callback) {
						// 当前的总的下载进度
						callback.onDownloadProgress(url, currentSize + 1, totalSize);
					}
					// Cancel is checked only after a chunk has been written, so up to 4096 bytes
					// may land after cancel is requested.
					if (request.isCanceled()) {
						success = false;
						Logger.info(TAG, "========== download canceled currentSize=" + currentSize);
						break;
					}
				}
			}
			if (success) {
				Logger.info(TAG, "========== download success");
				if (null != this.callback) {
					// The rename happens only when a callback is set. Without one, the data stays
					// at the request path.
					String newPath = FileUtil.getDownloadFilePath(this.appContext, request.getUserId(),
							request.getLiveRoomId(), request.getUrl());
					FileUtil.renameFile(path, newPath);
					this.callback.onDownloadSuccess(url, newPath, totalSize);
				}
			}else{
				if (null != this.callback) {
					this.callback.onDownloadCanceled(url);
				}
			}
		} catch (Exception ex) {
			// Any exception after validation goes to onError instead of the success or cancel
			// callbacks, and the file keeps whatever bytes were written for the next resume.
			if (null != this.callback)
				this.callback.onError(url, ex);
		} finally {
			try {
				if(raf != null){
					raf.close();
				}
				if(is != null){
					is.close();
				}
				disConnect();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
	
}
