/*
 * Downloads a URL into a file with a blocking HTTP GET through HttpURLConnection and reports the
 * outcome as a boolean instead of throwing. The arguments are checked first, and any existing
 * output file is deleted. The response body is then copied through buffered streams, and HTTPS
 * connections get a TLSSocketFactory that is created once per instance. Every failure after the
 * argument checks is printed and returned as false, and the finally block releases the connection
 * and streams on both paths.
 */
package com.telnevio.live.imageloader.download;

import android.text.TextUtils;

import com.telnevio.live.service.provider.filelib.internal.handler.download.net.ssl.TLSSocketFactory;
import com.telnevio.live.imageloader.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class URLConnectionDownloader implements Downloader {

    private static final String TAG = "URLConnectionDownloadEx";

    /**
     * Both timeouts are in milliseconds. The connect timeout is static and so shared by every
     * instance, while the read timeout belongs to each instance.
     */
    private static int connectTimeout = 15000;
    private int readTimeout = 15000;

    private TLSSocketFactory sslSocketFactory;

    /**
     * Built on the first HTTPS download and reused for later ones on this instance.
     */
    private TLSSocketFactory getSslSocketFactory() {
        if (sslSocketFactory == null) {
            sslSocketFactory = new TLSSocketFactory();
        }
        return sslSocketFactory;
    }

    @Override
    public boolean download(String url, File output) {
        // TextUtils.isEmpty covers both null and "", so neither reaches the file system.
        if (TextUtils.isEmpty(url)) {
            Logger.error(TAG + " download() url is null>error!");
            return false;
        }
        if (output == null) {
            Logger.error(TAG + " download() file is null>error!");
            return false;
        }
        // The delete result is ignored, because the FileOutputStream below creates or truncates
        // the file either way.
        if (output.exists()) {
            output.delete();
        }

        HttpURLConnection connection = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            URL urlConnection = new URL(url);
            // A URL whose scheme does not give an HttpURLConnection fails this cast, which is
            // caught below and returned as false.
            connection = (HttpURLConnection) urlConnection.openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);

            // Plain HTTP keeps the platform's default socket factory.
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) connection;
                httpsURLConnection.setSSLSocketFactory(getSslSocketFactory());
            }

            connection.setDoInput(true); //设置输入流，用户下载
            connection.setUseCaches(false); //不使用缓存
            connection.setRequestMethod("GET"); //设置请求方式
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.connect(); //开始连接
            // An error status such as 404 makes getInputStream throw, so it ends in false rather
            // than in a saved error page.
            InputStream is = connection.getInputStream();
            bis = new BufferedInputStream(is);

            FileOutputStream fos = new FileOutputStream(output);
            bos = new BufferedOutputStream(fos);

            // Each read returns between 1 and 1024 bytes, or -1 at the end of the body, and
            // exactly that many bytes are written.
            byte[] bytes = new byte[1024];
            int len;
            while ((len = bis.read(bytes)) != -1) {
                bos.write(bytes, 0, len);
            }
            // Closing here flushes the buffer, so a failed final write becomes false instead of
            // being printed only in the finally block.
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs before this value is returned.
            return false;
        } finally {
            // A close failure here is only printed; the output was already closed and checked
            // after the copy.
            try {
                if (connection != null) {
                    connection.disconnect();
                }
                if (bis != null) {
                    bis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when the body was read to its end and the output closed without an
        // exception.
        return true;
    }
}
