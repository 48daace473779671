/*
 * Persists data in two ways. It serializes a single Java object to and from a file in the app's
 * private storage, and it writes a text string to shared external storage through MediaStore. The
 * text path first looks for an existing row with the same display name in the target folder and
 * overwrites that row by its id. When no row is found, or the overwrite throws an IOException, it
 * inserts a new row and writes the content there. Failures are printed and swallowed, so a caller
 * sees only a null result or a file that was not written.
 */
package com.evtanix.ums.polaris.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Opens mFileName from the app's private files and deserializes one object. Any exception,
     * such as a missing file or a class that no longer matches the stored data, is printed and
     * leaves the result null, so a null return can mean failure or a stored null.
     */
    public static Object readObjectFromFile(Context context, String mFileName) {
        Object retObj = null;
        FileInputStream fileInput = null;
        ObjectInputStream obectInputStream = null;
        try {
            fileInput = context.openFileInput(mFileName);
            obectInputStream = new ObjectInputStream(fileInput);
            retObj = obectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInput != null) {
                try {
                    fileInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (obectInputStream != null) {
                try {
                    obectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return retObj;

    }

    /**
     * obj must be Serializable. Otherwise writeObject throws and the exception is only printed,
     * after MODE_PRIVATE has already replaced the old file contents.
     */
    public static void writeObjectToFile(Context context, String mFileName, Object obj) {
        FileOutputStream fileout = null;
        ObjectOutputStream obectOutputStream = null;
        try {
            fileout = context.openFileOutput(mFileName, Context.MODE_PRIVATE);
            obectOutputStream = new ObjectOutputStream(fileout);
            obectOutputStream.writeObject(obj);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileout != null) {
                try {
                    fileout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (obectOutputStream != null) {
                try {
                    obectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通过 MediaStore 保存文件到公共存储的 relativePath 文件夹下（为空时使用 Documents）
     *
     * @param context
     * @param fileName     文件名
     * @param content      文件内容
     * @param relativePath 相对于外部存储根目录的子目录
     */
    public static void saveFileToDownloads(Context context, String fileName, String content, String relativePath) {
        // Both the insert path and the lookup below use the trimmed directory.
        String directory = relativePath;
        // Example: null or "" becomes "Documents", and "Download/logs/" becomes "Download/logs".
        // Only one trailing slash is removed.
        if (TextUtils.isEmpty(directory)) {
            directory = "Documents";
        } else if (directory.endsWith("/")) {
            // relativePath最后面不能包含'/'
            directory = directory.substring(0, directory.length() - 1);
        }
        // The lookup returns null below Android Q or for an empty fileName, and in that case the
        // code goes straight to inserting a new row.
        Cursor cursor = queryFileCursor(context, directory, fileName);
        // Only the first matching row is used.
        if (cursor != null && cursor.moveToFirst()) {
            // 如果relativePath目录存在同名文件，则覆盖
            try {

                // 直接操作资源（_id），而不操作资源路径
                @SuppressLint("Range")
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                // The row id is appended as the last path segment of the external files collection
                // URI, so id 42 yields that collection URI followed by "/42".
                Uri itemUri = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), id + "");
                Uri itemUri2 = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
                if (itemUri != null) {
                    // Mode "wt" truncates before writing, so shorter new content leaves no old
                    // trailing bytes behind.
                    OutputStream outStream = context.getContentResolver().openOutputStream(itemUri, "wt");
                    if (outStream != null) {
                        // The content is encoded with the platform default charset.
                        outStream.write(content.getBytes());
                        outStream.flush();
                        outStream.close();
                    }
                }
                // Returns after the overwrite attempt even when no stream could be opened. Only an
                // IOException falls through to inserting a new row.
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // 新建文件写入内容
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            // RELATIVE_PATH is set only from Android Q. On older versions the row gets just a
            // display name and a media type, so the folder argument has no effect there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
            }
            // MEDIA_TYPE_NONE marks the row as a generic file rather than an image, audio or video
            // item.
            values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_NONE);
            // insert returns null if the provider rejects the row, and then nothing is written and
            // no error is reported.
            Uri itemUri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
            if (itemUri != null) {
                OutputStream out = context.getContentResolver().openOutputStream(itemUri);
                if (out != null) {
                    out.write(content.getBytes());
                    out.flush();
                    out.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a cursor over rows in the external files collection that match both folder and name,
     * or null when the query is skipped. The caller owns the returned cursor.
     */
    private static Cursor queryFileCursor(Context context, String relativePath, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            // The _display_name and relative_path _mandatory_ values
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android 10 (Q)
            return null;
        }
        // The query compares against the folder with a trailing '/', so the trimmed
        // "Download/logs" from the caller is matched as "Download/logs/".
        if (!relativePath.endsWith("/")) {
            relativePath = relativePath + "/";
        }
        // Both values are passed as selection arguments rather than concatenated into the SQL, so
        // names containing quotes need no escaping.
        String selection = MediaStore.MediaColumns.RELATIVE_PATH + "=? and " + MediaStore.MediaColumns.DISPLAY_NAME + "=?";
        String[] selectionArgs = new String[]{relativePath, fileName};
        return context.getContentResolver().query(
                MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME},
                selection,
                selectionArgs,
                null);
    }
}
