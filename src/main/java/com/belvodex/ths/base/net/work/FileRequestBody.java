/*
 * OkHttp request body that streams a file in fixed-size chunks and reports upload progress to a
 * listener on the Android main thread. The media type string is parsed on each contentType call.
 * Each chunk read posts one progress callback before that chunk is written to the sink.
 */
package com.belvodex.ths.base.net.work;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class FileRequestBody extends RequestBody {

    private File file;
    private String mediaType;
    /**
     * Chunk size in bytes for each read; 1024 unless the four-argument constructor sets another.
     */
    private int bufferSize = 1024;
    private ProgressListener listener;
    private String tag;

    public FileRequestBody(File file, String mediaType, ProgressListener listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    public FileRequestBody(File file, String mediaType, int bufferSize, ProgressListener listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.bufferSize = bufferSize;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        long sendLength = 0;
        long totalLength = file.length();
        byte[] buffer = new byte[bufferSize];
        int readLength;

        try (FileInputStream inputStream = new FileInputStream(file)) {
            // Posts to the main looper so the listener may touch UI, while writeTo itself runs on
            // the thread OkHttp calls it from.
            Handler handler = new Handler(Looper.getMainLooper());
            while ((readLength = inputStream.read(buffer)) != -1) {

                // progress is reported on the main thread
                handler.post(new ProgressRunnable(sendLength, totalLength));

                // The report uses the count before this chunk: a 3000-byte file with 1024-byte
                // chunks posts 0, 34 and 68 percent, and an empty file posts nothing.
                sendLength += readLength;
                sink.write(buffer, 0, readLength);
            }
        }

    }

    private class ProgressRunnable implements Runnable {
        private long bytesWritten;
        private long contentLength;

        public ProgressRunnable(long bytesWritten, long contentLength) {
            this.bytesWritten = bytesWritten;
            this.contentLength = contentLength;
        }

        @Override
        public void run() {
            listener.onProgress(bytesWritten, contentLength, (int) (bytesWritten * 100 / contentLength));
        }

    }

    public interface ProgressListener {
        public void onProgress(long bytesWritten, long contentLength, int progress);
    }

}
