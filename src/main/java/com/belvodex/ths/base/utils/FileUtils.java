/*
 * Static helpers for three kinds of files: the public DCIM directory, the app's private files
 * directory with assets as a read fallback, and arbitrary File objects. Private-storage streams
 * carry Java object serialization through readSerializable and writeSerializable. The text helpers
 * read a whole file or overwrite it. Errors are caught and logged, and callers get null, false or
 * no effect instead of an exception.
 */
package com.belvodex.ths.base.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 【功能】文件操作类
 */

public class FileUtils {
    private FileUtils() {

    }

    /**
     * Resolved once when the class is first loaded, so every DCIM helper builds on the same path.
     */
    private static final String DCIM_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();

    /**
     * 去掉开头的'/'
     */
    public static String stripLeadingSlash(String name) {
        // Only one leading slash is removed: "/cache.dat" becomes "cache.dat", but "//x" becomes
        // "/x".
        return name.startsWith("/") ? name.substring(1) : name;
    }

    /**
     *  拷贝文件
     *
     * @param src 原文件
     * @param des 目标文件
     * @return success or fail
     */
    public static boolean copyFile(File src, File des) {
        boolean flag = false;
        // The destination must already exist as a regular file; it is not created here. A null or
        // missing argument returns false before any stream is opened.
        if (null == src || !src.exists() || null == des || !des.isFile() || !des.exists()) {
            return flag;
        }

        try (FileInputStream in = new FileInputStream(src);
             FileOutputStream out = new FileOutputStream(des);) {
            byte[] buff = new byte[1024];
            int len = 0;
            // Copies in 1024-byte chunks. The last chunk may be shorter than the buffer, so only
            // len bytes are written; read returns -1 only at end of stream.
            while ((len = in.read(buff)) != -1) {
                out.write(buff, 0, len);
            }
            // Set only after the whole stream has been copied. Any exception leaves it false, and
            // try-with-resources closes both streams either way.
            flag = true;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return flag;
    }

    /**
     * 获取外部存储DCIM文件夹下的文件, 如果不存在就创建
     *
     * @return 文件
     */
    public static File createExternalFile(String fileName) {
        // A null or empty name returns null before storage is touched.
        if (TextUtils.isEmpty(fileName)) return null;

        File file = null;
        try {
            file = new File(DCIM_PATH, fileName);
            // An existing file is returned as is and only a missing one is created; a false
            // createNewFile and an IOException both give null.
            if (!file.exists()) {
                boolean flag = file.createNewFile();
                if (!flag) {
                    LogUtils.printDebug("FileUtils", "createExternalFile: create file fail....");
                    file = null;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    /**
     * 获取外部存储DCIM文件夹下的文件夹, 如果不存在就创建
     */
    public static boolean createExternalFileDir(String fileName) {
        // Starts true, so an existing directory reports success without calling mkdirs; only a
        // failed mkdirs turns it false.
        boolean flag = true;
        File dir = new File(DCIM_PATH, fileName);
        if (!dir.exists()) {
            flag = dir.mkdirs();
            if (!flag) {
                LogUtils.printDebug("FileUtils", "createExternalFileDir: create dir fail....");
            }
        }
        return flag;
    }

    /**
     * 遍历删除文件或文件夹
     */
    public static void deleteFile(File file) {
        if (file == null) {
            return;
        }
        // 如果是文件，直接删除
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                // 如果是文件夹，遍历所有文件并删除
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
                file.delete();
            }
        }
    }

    /**
     * 获取缓存文件
     *
     * @return 缓存路径，或是文件
     */
    public static File getCacheFile(Context context, String fileName) {
        String cachePath = "";
        String status = Environment.getExternalStorageState();
        // Uses the app-specific external cache when external storage is mounted and the internal
        // cache otherwise.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            //外部存储可用
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            //外部存储不可用
            cachePath = context.getCacheDir().getPath();
        }

        // Only a path is built here; nothing is created on disk. For example, a cache dir
        // ".../cache" and the name "img.png" give ".../cache/img.png".
        return new File(cachePath + File.separator + fileName);
    }

    /**
     * 判断文件是否存在（外部存储）
     */
    public static boolean externalFileExists(String fileName) {
        if (TextUtils.isEmpty(fileName)) return false;
        // Looks in the same DCIM directory that createExternalFile uses, so a name checked here
        // matches one created there.
        return new File(DCIM_PATH, fileName).exists();
    }

    /**
     * 打开asset文件
     *
     * @return InputStream
     */
    public static InputStream openAsset(Context context, String name) {
        // A missing asset returns null without logging; other IO errors are logged first.
        try {
            return context.getAssets().open(name);
        } catch (FileNotFoundException e) {

        } catch (IOException ioe) {
            LogUtils.printStackTrace(ioe);
        }

        return null;
    }

    /**
     * 打开文件流，如果找不到该文件，就到asset中查找。
     *
     * @return InputStream
     */
    public static InputStream openFileStream(Context context, String name) {
        InputStream input = null;
        // The slash is stripped because openFileInput takes a bare file name, not a path.
        name = stripLeadingSlash(name);

        try {
            // With a null context, input stays null and is returned as it is.
            if (context != null)
                input = context.openFileInput(name);
        } catch (FileNotFoundException e) {
            // secondly, try assets.
            input = openAsset(context, name);
        } catch (IllegalArgumentException iae) {
            // openFileInput throws IllegalArgumentException for a name that contains a path
            // separator; such names go straight to the assets, and any failure there is logged.
            try {
                input = context.getAssets().open(name);
            } catch (IOException ioe) {
                LogUtils.printStackTrace(ioe);
            }
        } catch (Exception ue) {
            LogUtils.printStackTrace(ue);
        }

        // Lookup order is private files first, then assets. The result is null when neither can be
        // opened.
        return input;
    }

    /**
     * 写文件流
     *
     * @return OutputStream
     */
    public static OutputStream openOutputStream(Context context, String name) {
        OutputStream output = null;
        name = stripLeadingSlash(name);

        try {
            // MODE_PRIVATE creates the file, or truncates an existing one, in the app's files
            // directory.
            if (context != null)
                output = context.openFileOutput(name, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            LogUtils.printStackTrace(e);
        }

        return output;
    }

    /**
     * 读取序列化文件中的对象
     *
     * @return Object
     */
    @SuppressWarnings("unchecked")
    public static <T> T readSerializable(Context access, String name) {
        if (access == null || TextUtils.isEmpty(name)) {
            return null;
        }

        InputStream input = null;
        ObjectInputStream oin = null;
        try {
            // If openFileStream returns null, the ObjectInputStream constructor throws; that is
            // caught, logged and ends in null.
            input = openFileStream(access, name);
            oin = new ObjectInputStream(input);
            // The cast is unchecked, so a stored object of another type shows up as a
            // ClassCastException at the caller's assignment, not here.
            return (T) oin.readObject();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            // Each stream is closed separately and a close failure is only logged, so cleanup
            // never throws.
            if (oin != null) {
                try {
                    oin.close();
                } catch (IOException ioe) {
                    LogUtils.printStackTrace(ioe);
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ioe) {
                    LogUtils.printStackTrace(ioe);
                }
            }
        }
        return null;
    }

    /**
     * 读取文件
     *
     * @param file    目标文件
     * @param charset 指定编码格式
     * @return 字符串
     */
    public static String readTextFile(File file, Charset charset) {
        String result = null;
        if (file != null && file.exists()) {

            try (FileInputStream in = new FileInputStream(file)) {
                // The buffer is sized from available(). When that reports zero, result stays null
                // rather than becoming an empty string.
                byte[] buff = new byte[in.available()];
                if (in.available() > 0) {
                    int len = in.read(buff);
                    // Only the len bytes actually read are decoded, using the given charset.
                    result = new String(buff, 0, len, charset);
                }
            } catch (FileNotFoundException fe) {
                fe.printStackTrace();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 序列成文件
     */
    public static void writeSerializable(Context access, String name, Object o) {
        // A null context, an empty name or a null object each return before any stream is opened,
        // so an existing file is not truncated for those inputs.
        if (access == null) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (o == null) {
            return;
        }
        OutputStream output = null;
        ObjectOutputStream oos = null;
        try {
            output = openOutputStream(access, name);
            // If openOutputStream returned null, this constructor throws, and the exception is
            // logged.
            oos = new ObjectOutputStream(output);
            oos.writeObject(o);
        } catch (Exception oe) {
            LogUtils.printStackTrace(oe);
        } finally {
            // Closing the object stream flushes the serialized bytes into the file.
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException ioe) {
                    LogUtils.printStackTrace(ioe);
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ioe) {
                    LogUtils.printStackTrace(ioe);
                }
            }
        }
    }

    /**
     * 写内容至文件   （如果文件不存在，就创建文件）
     *
     * @param file    目标文件
     * @param content 写入内容
     * @return isSuccess or isFailed
     */
    public static boolean writeTextFile(File file, String content) {
        boolean isSuccess = false;
        if (file == null || content == null) return isSuccess;

        BufferedWriter bw = null;
        try {
            // Missing parent directories are created first, so createNewFile does not fail on a
            // missing path.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            //覆盖原来的文件
            bw = new BufferedWriter(new FileWriter(file, false));
            bw.write(content);
            bw.flush();
            // Set only after write and flush succeed. A later failure in close is logged but does
            // not change the result.
            isSuccess = true;
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException ie) {
            ie.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
            }
        }
        return isSuccess;
    }
}
