/*
 * Contract for saving the resource at a URL into a file, returning whether it worked.
 */
package com.telnevio.live.imageloader.download;

import java.io.File;

public interface Downloader {
    boolean download(String url, File output);
}
