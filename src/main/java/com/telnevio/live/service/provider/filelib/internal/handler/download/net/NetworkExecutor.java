package com.telnevio.live.service.provider.filelib.internal.handler.download.net;

import android.content.Context;

import com.telnevio.live.service.provider.filelib.internal.handler.download.HXLDownloadRequest;
import com.telnevio.live.service.provider.filelib.internal.handler.download.net.ssl.TLSSocketFactory;
import com.telnevio.live.service.provider.filelib.internal.utils.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class NetworkExecutor extends BaseNetworkExecutor {
	public static final String TAG = "NetworkExecutor";

	public TLSSocketFactory mTLSSocketFactory;
	public HttpURLConnection mConnection = null;
	public NetworkExecutorOption mOption;
	// Bytes at the head of a full (200) reply that are already on disk.
	private long mSkipBytes = 0;

	public NetworkExecutor(Context appContext, NetworkExecutorOption option) {
		super(appContext);
		this.mOption = option;
	}

	private TLSSocketFactory getTLSSocketFactory() {
		if (null == this.mTLSSocketFactory) {
			this.mTLSSocketFactory = new TLSSocketFactory();
		}
		return this.mTLSSocketFactory;
	}

	@Override
	public void connect(HXLDownloadRequest request) {
		try {
			String url = request.getUrl();
			String path = request.getPath();

			// Connection errors are only printed; execution still reaches getInputStream, which
			// then throws and reports through onError.
			this.mConnection = (HttpURLConnection) (new URL(url).openConnection());
			this.mConnection.setConnectTimeout(mOption.getConnectTimeout());
			this.mConnection.setReadTimeout(mOption.getReadTimeout());
			if (this.mConnection instanceof HttpsURLConnection)
				((HttpsURLConnection) this.mConnection).setSSLSocketFactory(getTLSSocketFactory());

			this.mConnection.setDoInput(true);
			this.mConnection.setUseCaches(false);

			this.mConnection.setRequestMethod("GET");
			this.mConnection.setRequestProperty("Content-Type", "application/octet-stream");
			this.mConnection.setRequestProperty("Connection", "Keep-Alive");
			this.mConnection.setRequestProperty("Charset", "UTF-8");
			// Identity encoding keeps the server from compressing the body, so received bytes
			// match the file and the range offset.
			this.mConnection.setRequestProperty("Accept-Encoding", "identity");

			long currentSize = FileUtil.getFileSize(path);
			// Asks for everything from the bytes already on disk, matching the seek in executor. A
			// server that ignores Range sends the whole file; its first currentSize bytes are then
			// skipped, so only the rest is appended after the existing bytes.
			this.mConnection.setRequestProperty("Range", "bytes=" + currentSize + "-");

			this.mSkipBytes = 0;
			this.mConnection.connect();
			if (currentSize > 0 && this.mConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
				this.mSkipBytes = currentSize;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void disConnect() {
		try {
			if (null != this.mConnection) {
				this.mConnection.disconnect();
				this.mConnection = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public long getContentLength() {
		long contentLength = 0;
		if (this.mConnection != null) {
			// getContentLength returns an int, -1 when unknown, and can't represent 2 GB or more.
			// It is the length of the requested range, not the whole file (a full reply less the
			// bytes it skips).
			contentLength = this.mConnection.getContentLength();
			if (contentLength >= 0)
				contentLength -= this.mSkipBytes;
		}
		return contentLength;
	}

	@Override
	public InputStream getInputStream() throws IOException {
		InputStream is = null;
		if (this.mConnection != null) {
			is = this.mConnection.getInputStream();
			long skipped = 0, n;
			while (skipped < this.mSkipBytes && (n = is.skip(this.mSkipBytes - skipped)) > 0)
				skipped += n;
		}
		return is;
	}

}
