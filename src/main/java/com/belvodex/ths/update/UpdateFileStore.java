/*
 * Keeps the record of an app update file in the SQLite table filelist and moves that file to where
 * it can be opened. saveFileInfo writes the record with state "1". copyAndNotify, given a file on
 * disk, marks its record "0"; for type exe it also copies the file into a download folder under
 * the external cache dir and reports the result to the listener. hasPendingFile and
 * installPendingFile later find that record, and installPendingFile opens the file through a view
 * intent. Every database method opens the writable database into the shared database field and
 * closes it in its finally block, so no connection stays open between calls.
 */
package com.belvodex.ths.update;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class UpdateFileStore {

    private Context context;
    private FileDbHelper dbHelper;
    /**
     * Shared by every method, each of which reassigns and closes it, so getDatabase returns null
     * before any call and a closed database after one.
     */
    private SQLiteDatabase database;
    /**
     * Filled only by hasPendingFile when it finds a state "0" row; otherwise it keeps its earlier
     * value.
     */
    private String pendingFileName;// 待安装的文件名


    public UpdateFileStore() {
        context = YSApplication.getApplication();
        dbHelper = new FileDbHelper(context);
    }

    private String getMimeType(File file) {

        String filename = file.getName();
        String mimetype = "*/*";
        int index = filename.lastIndexOf(".");// 从最后一个点开始

        // endIndex是"."后面的字符串，没有"."时为整个文件名
        String endIndex = filename.substring(index + 1, filename.length());
        // 判断endIndex是什么类型
        if (endIndex.toLowerCase().equals("m4a") || endIndex.toLowerCase().equals("mp3") || endIndex.toLowerCase().equals("mid") || endIndex.toLowerCase().equals("xmf") || endIndex.toLowerCase().equals("ogg") || endIndex.toLowerCase().equals("wav")) {
            mimetype = "audio/*";
        } else if (endIndex.toLowerCase().equals("3gp") || endIndex.toLowerCase().equals("mp4")) {
            mimetype = "video/*";
        } else if (endIndex.toLowerCase().equals("jpg") || endIndex.toLowerCase().equals("gif") || endIndex.toLowerCase().equals("png") || endIndex.toLowerCase().equals("jpeg") || endIndex.toLowerCase().equals("bmp")) {
            mimetype = "image/*";
        } else if (endIndex.toLowerCase().equals("apk")) {
            mimetype = "application/vnd.android.package-archive";
        } else {
            mimetype = "*/*";
        }
        return mimetype;
    }

    private File getDownloadFile(String filename) {
        // Builds the path <cache>/download/<filename> without checking that the file exists;
        // returns null when there is no external cache dir or storage is removed.
        File dir = CommonUtils.getExternalCacheDir();
        if (dir != null && !Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED)) {
            return new File(dir.getPath() + File.separator + "download" + File.separator + filename);
        }
        return null;
    }

    /**
     * dbHelper is null afterwards, so no other database method of this store can run again.
     */
    public void close() {
        if (database != null) {
            database.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
        database = null;
        dbHelper = null;
    }

    // 拷贝文件
    public boolean copyFile(String filepath, String filename) {
        // Copies filepath/filename into the download folder under the same name, overwriting any
        // file there; returns false if there is no cache dir, if storage is removed, or on any
        // exception, which is swallowed.
        File srcfile = new File(filepath + File.separator + filename);
        File dstDir = CommonUtils.getExternalCacheDir();
        if (dstDir != null && !Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED)) {
            File path = new File(dstDir.getPath() + File.separator + "download");
            if (!path.exists()) {
                path.mkdirs();
            }
            File dstfile = new File(dstDir.getPath() + File.separator + "download" + File.separator + srcfile.getName());
            try(InputStream inputStream = new FileInputStream(srcfile); OutputStream outputStream = new FileOutputStream(dstfile);) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of file, which ends the loop; each pass moves at most
                // 1024 bytes.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
                return true;
            } catch (Exception e) {

            }
        }
        return false;
    }

    // 清空数据库
    public void clearFiles() {
        try {
            database = dbHelper.getWritableDatabase();
            // The where clause "1" is always true, so every row is deleted.
            database.delete("filelist", "1", null);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }

    // 得到数据库中记录的版本号
    public String getAppVersion() {
        String version = null;
        try {
            database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query("filelist", new String[]{"appversion"}, null, null, null, null, null);
            if (cursor != null) {
                // Only the first row is read; with an empty table or on error, version stays null.
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    version = cursor.getString(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return version;
    }

    public String getPendingFileName() {
        return pendingFileName;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public String getFileName() {
        // Unlike the other getters, this one returns an empty string rather than null when there
        // is no row or the query fails; only the first column is used.
        String filename = "";
        try {
            database = dbHelper.getWritableDatabase();
            Cursor cursor = database.query("filelist", new String[]{"filename", "purpose"}, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                filename = cursor.getString(0);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return filename;
    }

    public String getPurpose() {
        String purpose = null;
        try {
            database = dbHelper.getWritableDatabase();
            // An empty selection adds no WHERE clause, so this reads the purpose of whichever row
            // comes first.
            Cursor cursor = database.query("filelist", new String[]{"purpose"}, "", null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                purpose = cursor.getString(0);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return purpose;
    }

    // 保存第一条文件信息，并返回只含该条记录的列表
    public List<UpdateFileInfo> saveFileInfo(List<UpdateFileInfo> listInfo, String filepath) {
        // Only the first element is stored; an empty list throws inside the try, is logged, and
        // comes back unchanged. Each call inserts a new row, while the getters above read only the
        // first row.
        try {
            database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            UpdateFileInfo fileinfo = listInfo.get(0);
            values.put("filename", fileinfo.getFileName());
            values.put("path", filepath);
            values.put("type", fileinfo.getType());
            values.put("option", fileinfo.getOption());
            values.put("purpose", fileinfo.getPurpose());
            values.put("url", fileinfo.getUrl());
            values.put("tip", fileinfo.getTip());
            values.put("state", "1");
            values.put("appversion", fileinfo.getAppVersion());
            values.put("versioncode", fileinfo.getVersionCode());
            database.insert("filelist", null, values);
            // The caller's list is changed in place: it is cleared and refilled with one copy
            // carrying filepath and state "1", and that same list is returned.
            listInfo.clear();

            UpdateFileInfo info = new UpdateFileInfo();
            info.setFileName(fileinfo.getFileName());
            info.setPath(filepath);
            info.setType(fileinfo.getType());
            info.setOption(fileinfo.getOption());
            info.setPurpose(fileinfo.getPurpose());
            info.setUrl(fileinfo.getUrl());
            info.setTip(fileinfo.getTip());
            info.setState("1");
            info.setAppVersion(fileinfo.getAppVersion());
            info.setVersionCode(fileinfo.getVersionCode());
            listInfo.add(info);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return listInfo;
    }

    // 判断是否有文件有待升级
    public boolean hasPendingFile() {
        boolean result = false;
        try {
            database = dbHelper.getWritableDatabase();
            // copyAndNotify writes state "0", so a match means a file went through it; the first
            // match's name is kept for getPendingFileName.
            Cursor cursor = database.query("filelist", new String[]{"filename", "state"}, "state = 0", null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                result = true;
                pendingFileName = cursor.getString(0);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return result;
    }

    // 根据文件类型决定是否拷贝并通知
    public void copyAndNotify(String filepath, String filename, UpdateFileListManager.UpgradeListener mListener) {
        try {
            database = dbHelper.getWritableDatabase();
            File srcfile = new File(filepath + File.separator + filename);
            String filetype = null;
            // Matching on srcfile.getName() finds the record even when filename contains directory
            // parts.
            Cursor cursor = database.query("filelist", new String[]{"filename", "type", "option", "purpose", "appversion"}, "filename = ?", new String[]{srcfile.getName()}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    filetype = cursor.getString(1);
                    // 改变待升级的文件状态
                    updateState(srcfile.getName(), "0");
                }
                cursor.close();
            }
            // Only type exe, compared ignoring case, is copied and reported; other types only get
            // the state change, and an unknown name changes nothing.
            if ("exe".equalsIgnoreCase(filetype)) {
                // 拷贝到download目录，成功后删除源文件
                boolean resFlag = copyFile(filepath, filename);
                String readyPath = filepath;
                String readyName = filename;
                // After a good copy the source is deleted and the listener gets the copy's folder
                // and name; if copying fails it gets the original location. Example: /tmp + a.apk
                // gives (<cache>/download, "a.apk").
                if (resFlag) {
                    srcfile.delete();
                    File dstfile = getDownloadFile(srcfile.getName());
                    if (dstfile != null) {
                        readyPath = dstfile.getParent();
                        readyName = dstfile.getName();
                    }
                }
                if (mListener != null) {
                    mListener.onFileReady(readyPath, readyName);
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }

    public void openFile(File file) {
        String type = getMimeType(file);

        Intent intent = new Intent();
        // Needed because startActivity is called on the stored context rather than on an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);  //设置intent的Action属性
        Uri contentUri;
        //判断7.0android系统做兼容处理

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the one declared for the FileProvider, and the file must
            // lie under its configured paths, or getUriForFile throws IllegalArgumentException.
            contentUri = FileProvider.getUriForFile(context, "com.belvodex.ths.yinshi.fileprovider", file);
            //授予临时读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            //7.0以下直接使用文件的Uri
            contentUri = Uri.fromFile(file);
        }
        intent.setDataAndType(contentUri, type);
        //跳转
        context.startActivity(intent);
    }

    /**
     * Sets the state on every row with exactly this file name; if no row matches, the table stays
     * unchanged.
     */
    public void updateState(String fileName, String state) {
        try {
            database = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("state", state);
            database.update("filelist", values, "filename = ?", new String[]{fileName});
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }

    // 判断是否有下载好的待安装的文件，便于安装
    public void installPendingFile() {
        try {
            database = dbHelper.getWritableDatabase();
            String filename = null;
            // Takes the first exe record whatever its state and opens the file only if it is
            // present in the download folder; with no record it returns early, and finally still
            // closes the database.
            Cursor cursor = database.query("filelist", new String[]{"filename", "path", "type", "option", "purpose", "appversion"}, "type = 'exe'", null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    filename = cursor.getString(0);
                }
                cursor.close();
            }
            if (filename == null) {
                return;
            }
            File pendingfile = getDownloadFile(filename);
            if (pendingfile != null) {
                if (pendingfile.exists()) {
                    // 在这里提示更新
                    openFile(pendingfile);
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }
}
