/*
 * Downloads one remote file on its own thread into a ".tmp" file beside the target and can resume
 * a partial download. Progress is kept in a ".rbd" file as three longs (bytes written, total
 * length, server Last-Modified); a constructor reads it back, and doDownload() sends a Range
 * request from the saved byte count. run() calls doDownload(), repeats the call once if the server
 * sent a full body or the remote file changed, then renames the temp file to the final name when
 * the byte count equals the total. The listener receives progress, stop, error codes and finish.
 */
package com.belvodex.ths.update;

import com.belvodex.ths.base.utils.LogUtils;
import com.telnevio.live.service.provider.filelib.internal.handler.download.net.ssl.TLSSocketFactory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public class FileDownloadThread extends Thread {
    private int status;
    private SiteInfoBean siteInfo;
    private File progressFile;
    private FileAccess fileAccess;
    private String fileName;
    /**
     * When true, requests carry a Range header; when false, they ask for an identity encoding
     * instead.
     */
    private boolean supportsResume = true;
    private DownloadListener listener;
    private long downloadedBytes = 0L;
    private long totalLength = 0L;
    private static final String threadName = "EQSiteFileFetch";
    /**
     * Zero means no Last-Modified value is known, and doDownload() then skips the Last-Modified
     * check.
     */
    private long lastModified = 0L;
    /**
     * True until a response with a positive length has been saved; while true, doDownload() takes
     * the server's length and date as the new baseline.
     */
    private boolean freshDownload = true;

    /**
     * Volatile so cancel() on another thread is seen by the read loop without locking.
     */
    private volatile boolean stopped = false;
    private DataOutputStream progressStream;

    private static final int BUFFER_SIZE = 4096;
    private static final String ERROR_MESSAGE = "下载失败，请稍后重试";
    public static final int STATUS_DOWNLOADING = 1;

    /**
     * The progress file name drops the extension, so "app.apk" under path P gives "P/app.rbd"; a
     * name without a dot gives no progress file here.
     */
    public FileDownloadThread(SiteInfoBean siteInfo) throws IOException {
        super();
        this.freshDownload = true;
        this.siteInfo = siteInfo;
        fileName = siteInfo.getFileName();
        String filePathName = siteInfo.getFilePath() + File.separator + siteInfo.getFileName();
        if (fileName != null && !"".equals(fileName)) {
            int dotIndex = fileName.lastIndexOf('.');
            if (dotIndex != -1) {
                String name = fileName.substring(0, dotIndex);
                String progressFileName = siteInfo.getFilePath() + File.separator + name + ".rbd";
                progressFile = new File(progressFileName);
            }
        }

        // Saved progress is kept only if it is a real partial download, for example 1000 of 5000
        // bytes; a total of 0 or a finished count deletes both files and starts from zero.
        if (progressFile != null && progressFile.exists()) {
            loadProgress();
            if (totalLength > 0 && downloadedBytes < totalLength) {
                this.freshDownload = false;
            } else {
                resetDownload();
                downloadedBytes = 0L;
                totalLength = 0L;
                lastModified = 0L;
            }
        }
        String filePathTemp = filePathName + ".tmp";
        // downloadedBytes is passed to FileAccess, and it is non-zero only when the saved progress
        // was kept above.
        fileAccess = new FileAccess(filePathTemp, downloadedBytes);
    }

    private void notifyDownloadError(int errorCode) {
        if (hasListener()) {
            listener.onNotifyDownLoadError(errorCode, siteInfo);
        }
    }

    private boolean hasListener() {
        return listener != null;
    }

    /**
     * Same setup as the other constructor with a named thread, except that a null or empty file
     * name falls back to a progress file named "hexin.rbd".
     */
    public FileDownloadThread(SiteInfoBean siteInfo, String threadName) throws IOException {
        super(threadName);
        this.siteInfo = siteInfo;
        fileName = siteInfo.getFileName();
        if (fileName != null && !"".equals(fileName)) {
            int dotIndex = fileName.lastIndexOf('.');
            if (dotIndex != -1) {
                String name = fileName.substring(0, dotIndex);
                String progressFileName = siteInfo.getFilePath() + File.separator + name + ".rbd";
                progressFile = new File(progressFileName);
            }
        } else {
            String progressFileName = siteInfo.getFilePath() + File.separator + "hexin" + ".rbd";
            progressFile = new File(progressFileName);
        }

        if (progressFile != null && progressFile.exists()) {
            loadProgress();
            if (totalLength > 0 && downloadedBytes < totalLength) {
                this.freshDownload = false;
            } else {
                resetDownload();
                downloadedBytes = 0L;
                totalLength = 0L;
                lastModified = 0L;
            }
        }
        String filePathTemp = siteInfo.getFilePath() + File.separator + fileName + ".tmp";
        fileAccess = new FileAccess(filePathTemp, downloadedBytes);
    }

    /**
     * 为HTTPS连接设置SSL套接字工厂（使用系统默认的证书校验）
     */
    private void installSocketFactory() {
        try {
            // Passing null key and trust managers to init makes JSSE use its default managers, so
            // certificates are checked against the platform trust store. The factory is installed
            // process-wide, which affects every later HttpsURLConnection.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(new TLSSocketFactory(context.getSocketFactory()));
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Delegates to the platform's default verifier, so host names are checked as they would be
     * without a custom verifier.
     */
    static final HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };


    /**
     * Returns false when there is nothing to do (already complete, or cancelled), on errors and
     * after a normal transfer; the two restart cases return true. Synchronized, like
     * saveProgress(), so two callers never interleave writes to the temp file and the byte count.
     */
    private synchronized boolean doDownload() {
        if (freshDownload || downloadedBytes < totalLength) {
            if (stopped) {
                return false;
            }
        } else {
            return false;
        }

        HttpURLConnection httpConnection = null;
        InputStream input = null;
        boolean restarted = false;
        try {
            URL url = new URL(siteInfo.getSiteURL());
            if (url.getProtocol().toLowerCase().equals("https")) {
                installSocketFactory();
                httpConnection = (HttpsURLConnection) url.openConnection();
                ((HttpsURLConnection) httpConnection).setHostnameVerifier(HOSTNAME_VERIFIER);
            } else {
                httpConnection = (HttpURLConnection) url.openConnection();
            }
            if (supportsResume) {
                // For example, 1000 saved bytes give "bytes=1000-", asking the server only for the
                // remainder.
                httpConnection.setRequestProperty("RANGE", "bytes=" + downloadedBytes + "-");
            } else {
                httpConnection.setRequestProperty("Accept-Encoding", "identity");
            }

            httpConnection.setRequestProperty("Content-Type", "application/octet-stream");
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(30000);

            // Codes from 400 up are treated as errors, so no error body goes on to the download.
            if (httpConnection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                notifyDownloadError(6);
                return false;
            }
            // A full body (200) cannot be appended to saved data, so the download starts over.
            if (downloadedBytes > 0 && httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                resetDownload();
                this.freshDownload = true;
                downloadedBytes = 0;
                restarted = true;
                return true;
            }
            // The local totalLength and lastModified shadow the fields so the server's values can
            // be compared with the saved ones before either is overwritten.
            long totalLength = parseTotalLength(httpConnection);
            long lastModified = httpConnection.getLastModified();

            if (this.freshDownload && totalLength > 0) {
                this.totalLength = totalLength;
                this.lastModified = lastModified;
                this.freshDownload = false;
                saveProgress();
            } else {
                if ((this.totalLength != 0 && this.totalLength != totalLength)
                        || (this.lastModified != 0 && lastModified != this.lastModified)) {
                    // The remote file changed: discard partial data and ask the caller to start over
                    resetDownload();
                    this.freshDownload = true;
                    downloadedBytes = 0;
                    restarted = true;
                    // Returning true makes run() reopen the temp file at offset 0 and call
                    // doDownload() once more. Only this branch and the full-body case return true.
                    return true;
                }
            }

            input = httpConnection.getInputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            // An unknown length (getContentLength() gives -1) reads to end of stream with no
            // progress callbacks and no cancel check, then takes the byte count as the total so
            // run() sees a complete file. No progress is saved on this path.
            if (totalLength < 0) {
                int numBytesRead;
                while ((numBytesRead = input.read(buffer, 0, BUFFER_SIZE)) > 0) {
                    final int numBytesWrited = fileAccess.write(buffer, 0, numBytesRead);
                    this.downloadedBytes += numBytesWrited;
                }
                this.totalLength = downloadedBytes;
            } else {
                boolean firstProgress = true;
                int numBytesRead;
                // The read comes before the other two tests, so after a cancel one read chunk is
                // dropped unwritten. downloadedBytes still matches the data in the temp file, so
                // saved progress stays consistent.
                while ((numBytesRead = input.read(buffer, 0, BUFFER_SIZE)) > 0 && this.downloadedBytes < this.totalLength && !stopped) {
                    final int numBytesWrited = fileAccess.write(buffer, 0, numBytesRead);
                    this.downloadedBytes += numBytesWrited;
                    if (listener != null) {
                        listener.onNotifyProgress(fileName, firstProgress, downloadedBytes, this.totalLength);
                    }
                    firstProgress = false;
                }
                saveProgress();
            }

        } catch (IOException ioe) {
            // Progress is saved before reporting, so a later thread on the same file can resume
            // from the bytes already written.
            saveProgress();
            String message = ioe.toString().toLowerCase();
            // Messages holding these substrings are reported with code 5; any other I/O failure
            // gets code 4.
            if (message.contains("etimedout") || message.contains("connecttion timed out") || message.contains("econnreset")) {
                notifyDownloadError(5);
            } else {
                notifyDownloadError(4);
            }
            LogUtils.printStackTrace(ioe);

            return false;
        } catch (Exception e) {
            // Non-I/O failures report code 7 and fall through to the final return false.
            saveProgress();
            notifyDownloadError(7);
            LogUtils.printStackTrace(e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            // Runs on every path that reaches the try block, including the 400-and-up return and
            // both restart returns; the early returns before the try block send no stop notice.
            if (hasListener()) {
                listener.onNotifyStoped(restarted);
            }
        }

        return false;
    }


    /**
     * Reads the three longs in the order saveProgress() writes them. If the file is short or
     * unreadable, fields read before the failure keep their new values and the rest keep their old
     * ones.
     */
    private void loadProgress() {
        try (DataInputStream progressStream = new DataInputStream(new FileInputStream(progressFile))) {
            downloadedBytes = progressStream.readLong();
            totalLength = progressStream.readLong();
            lastModified = progressStream.readLong();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }


    /**
     * Rewrites the whole 24-byte file each time rather than appending, so only the latest state
     * exists.
     */
    private synchronized void saveProgress() {
        try {
            progressStream = new DataOutputStream(new FileOutputStream(progressFile));
            progressStream.writeLong(downloadedBytes);
            progressStream.writeLong(totalLength);
            progressStream.writeLong(lastModified);
            progressStream.close();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Closes the progress stream again if one was opened (saveProgress() normally closes it
     * already) and then the temp file.
     */
    public void release() {
        if (progressStream != null) {
            try {
                progressStream.close();
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            }
        }
        if (fileAccess != null) {
            fileAccess.close();
        }
    }

    /**
     * Waits 100 ms first and ignores interruption, then deletes the progress file and the temp
     * file so the next attempt starts from nothing.
     */
    public void resetDownload() {
        try {
            sleep(100);
        } catch (InterruptedException e) {

        }
        if (progressFile != null && progressFile.exists()) {
            progressFile.delete();
        }
        String tmpFilePath = siteInfo.getFilePath() + File.separator + fileName + ".tmp";
        File tmpFile = new File(tmpFilePath);
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
    }

    /**
     * Starts from Content-Length, then prefers the total after "/" in a Content-Range header:
     * "bytes 1000-4999/5000" gives 5000, not the 4000-byte part length. Header keys are matched
     * case-insensitively, and the scan starts at index 1 because index 0 is the status line. A
     * total that does not fit an int fails parsing, so the Content-Length value is returned and
     * code 8 is reported.
     */
    public long parseTotalLength(HttpURLConnection httpConnection) {
        if (httpConnection == null) {
            return 0;
        }

        int length = 0;
        try {
            length = httpConnection.getContentLength();

            for (int i = 1; ; i++) {
                String key = httpConnection.getHeaderFieldKey(i);
                if (key == null) {
                    break;
                } else if ("content-range".equals(key.toLowerCase())) {
                    String range = httpConnection.getHeaderField(key);
                    if (range.startsWith("bytes ")) {
                        String[] splits = range.split("/");
                        if (splits.length >= 2) {
                            length = Integer.parseInt(splits[1].trim());
                        }
                    }
                    break;
                }
            }
        } catch (NumberFormatException nfe) {
            LogUtils.printStackTrace(nfe);
            notifyDownloadError(8);
        } catch (Exception e) {
            notifyDownloadError(8);
            LogUtils.printStackTrace(e);
        }
        return length;
    }

    public SiteInfoBean getSiteInfo() {
        return siteInfo;
    }

    public int getStatus() {
        return status;
    }

    public boolean isServerSupportsResume() {
        return supportsResume;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setServerSupportsResume(boolean supportsResume) {
        this.supportsResume = supportsResume;
    }

    /**
     * Only sets the flag; doDownload() checks it on entry and on each pass of the known-length
     * read loop.
     */
    public void cancel() {
        this.stopped = true;
    }

    @Override
    public void run() {
        // A true result means both files were reset and downloadedBytes is 0, so a new FileAccess
        // is opened and exactly one more attempt runs; a second true result is not repeated.
        if (doDownload()) {
            String tmpFilePath = null;
            try {
                tmpFilePath = siteInfo.getFilePath() + File.separator + fileName + ".tmp";
                fileAccess = new FileAccess(tmpFilePath, downloadedBytes);
                doDownload();
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
                notifyDownloadError(4);
                return;
            }
        }
        // Success requires a non-zero byte count equal to the total, so a cancelled or failed
        // transfer, or an empty body, ends in code 7.
        if (this.totalLength == downloadedBytes && downloadedBytes > 0) {
            fileAccess.close();
            if (progressFile != null) {
                progressFile.delete();
            }

            String filePathName = siteInfo.getFilePath() + File.separator + fileName;
            String filePathNameTemp = filePathName + ".tmp";
            File fileTemp = new File(filePathNameTemp);
            File file = new File(filePathName);
            // Any existing file at the target name is deleted first so the temp file can take its
            // place.
            if (file.exists()) {
                file.delete();
            }
            fileTemp.renameTo(file);
            if (listener != null) {
                listener.onNotifyFinish(siteInfo);
            }
        } else {
            notifyDownloadError(7);
        }
    }
}
