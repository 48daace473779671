/*
 * Callback that reports download progress as an int together with a file path; implementations may
 * throw IOException.
 */
package com.belvodex.ths.base.utils;

import java.io.IOException;


import androidx.annotation.NonNull;

public interface DownloadProgressListener {
    void onProgress(int progress, @NonNull String filePath) throws IOException;
}
