/*
 * Builds a file Uri that suits the running Android version and attaches it to an Intent. On API 24
 * and above it goes through a FileProvider whose authority is the package name plus a fixed
 * suffix; below that it uses a plain file Uri. Failures are logged and produce a null Uri rather
 * than an exception.
 */
package com.belvodex.ths.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderUtils {

    /**
     * 获取对应权限的文件Uri
     * 7.0以上采用FileProvider
     * @param context 上下文
     * @param file 文件对象
     */
    public static Uri getFileUri(Context context, File file) {
        Uri theUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                theUri = getFileProviderUri(context, file);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        } else {
            theUri = Uri.fromFile(file);
        }

        return theUri;
    }

    /**
     * 通过FileProvider获取文件Uri，失败时返回null
     */
    public static Uri getFileProviderUri(Context context, File file) {
        Uri uri = null;
        try {
            // The authority must match a FileProvider declared in the manifest, and getUriForFile
            // throws IllegalArgumentException for files outside that provider's configured paths;
            // both cases end here as a logged null.
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".yinshi.fileprovider", file);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        return uri;
    }

    /**
     * 设置文件对应的Intent参数
     * @param intent 定义数据的Intent
     * @param type MIME数据类型
     * @param file 文件对象
     * @param write 文件是否可写
     */
    public static void setFileIntentData(Context context, Intent intent, String type, File file,
                                         boolean write) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = getFileUri(context, file);
            intent.setDataAndType(uri, type);
            // Read access is always granted so the receiving app can open the content Uri; write
            // access is added only when requested.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (write) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, type);
        }
    }
}
