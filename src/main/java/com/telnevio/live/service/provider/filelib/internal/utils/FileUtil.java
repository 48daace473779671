/*
 * Builds the local paths where downloaded library files are stored and wraps a few java.io.File
 * checks used around them. getDownloadFilePath creates the folder chain
 * external-files-dir/file_library/module/submodule on demand and names the file by the MD5 of its
 * url plus the url's suffix. getDownloadTempFilePath gives the same path with ".temp" appended, so
 * a temp file and its final file sit side by side and renameFile can move one onto the other. The
 * size, exists, rename and delete helpers all treat an empty or null path as a no-op with a false
 * or zero result.
 */
package com.telnevio.live.service.provider.filelib.internal.utils;

import android.content.Context;
import android.text.TextUtils;

import com.telnevio.liveaddons.core.utils.MD5Util;
import com.telnevio.liveaddons.core.utils.StorageUtils;

import java.io.File;
import java.io.FileInputStream;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * Name of the top folder under the app's external files dir that holds every module folder.
     */
    public static final String DIR_FILE_LIBRARY = "file_library";


    /**
     * 获取文件下载适用路径
     * @param url 下载地址
     */
    public static String getDownloadFilePath(Context context, String module, String submodule, String url) {

        // Each level is created only when missing; mkdirs also creates any missing parents, so the
        // three checks work in any starting state.
        File downloadFile = new File(StorageUtils.getExternalFilesDir(context), DIR_FILE_LIBRARY);
        if(!downloadFile.exists()){
            downloadFile.mkdirs();
        }

        File moduleFile = new File(downloadFile, module);
        if(!moduleFile.exists()){
            moduleFile.mkdirs();
        }

        File submoduleFile = new File(moduleFile, submodule);
        if(!submoduleFile.exists()){
            submoduleFile.mkdirs();
        }

        // 文件名为下载地址的 MD5，保留原扩展名
        String fileName = MD5Util.md5(url);
        String suffix = null;
        // The suffix is whatever follows the last dot anywhere in the url, so "a.com/x?v=1.2"
        // yields "2"; a url with no dot, or with a slash after its last dot, keeps just the MD5 name.
        String[] parts = url.split("\\.");
        if(parts.length >= 2 && !parts[parts.length - 1].contains("/")){
            suffix = parts[parts.length - 1];
        }
        String name = !TextUtils.isEmpty(suffix) ? fileName + "." + suffix : fileName;

        return new File(submoduleFile, name).getAbsolutePath();
    }

    /**
     * 下载临时文件
     */
    public static String getDownloadTempFilePath(Context context, String module, String submodule, String url) {

        // The temp path differs from the final path only by the trailing ".temp", e.g.
        // "<md5>.mp4.temp".
        return getDownloadFilePath(context, module, submodule, url) + ".temp";
    }

    /**
     * 获取文件大小
     */
    public static long getFileSize(String filePath) {

        // Stays 0 when the path is empty, the file is missing or opening the stream throws.
        long fileSize = 0;

        try {
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    try (FileInputStream fis = new FileInputStream(file)) {
                        // The size is read as available() on a freshly opened stream;
                        // try-with-resources closes it even if the call throws.
                        fileSize = fis.available();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileSize;
    }

    /**
     * 判断文件是否存在
     */
    public static boolean isFileExists(String filePath) {

        if(TextUtils.isEmpty(filePath)){
            return false;
        }

        File file = new File(filePath);

        return file.exists();
    }

    /** 重命名 */
    public static boolean renameFile(String srcFileName, String destFileName) {
        if(TextUtils.isEmpty(srcFileName)){
            return false;
        }

        if(TextUtils.isEmpty(destFileName)){
            return false;
        }

        File srcFile = new File(srcFileName);

        // renameTo reports failure by returning false rather than throwing; an empty source or
        // target returns false without touching disk.
        return srcFile.renameTo(new File(destFileName));
    }

    /** 删除文件 */
    public static void deleteFile(String filePath) {
        if(TextUtils.isEmpty(filePath)){
            return;
        }

        File file = new File(filePath);
        if(file.exists()){
            // Deletion is skipped for an empty path or a missing file, and the result of delete()
            // is not reported.
            file.delete();
        }
    }
}
