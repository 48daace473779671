/*
 * Reads and writes one row per download URL in the download_info table of a per-user SQLite
 * database that is opened in the constructor. Every method after the constructor first checks its
 * arguments and then checks that the database is still open. Write methods return the DB_RESULT
 * codes, and the lookup returns null on any failure. A caller inserts a row when a download
 * begins, updates its byte counts, status or path as the download proceeds, reads the row back
 * with getDownloadInfo, and calls closeDB last.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download.info.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.telnevio.live.service.provider.filelib.HXLDownloadInfo;
import com.telnevio.live.service.provider.filelib.enumerate.HXLFileDownloadState;
import com.telnevio.liveaddons.core.utils.Logger;

/**
 * @desc 文件管理相关数据库操作
 */

public class HXLDBManager implements HXLIDBManager {
    public final static String TAG = "DBManager";
    /**
     * Set by the constructor and cleared by closeDB. Together with mSqldb, it forms the guard that
     * every method checks before it touches the database.
     */
    public boolean isDatabaseOpen = false;
    public SQLiteDatabase mSqldb;

    public HXLDBManager(Context content, String userId) {
        Logger.info(TAG, "--> DBManager() userId:" + userId);
        // For example, the user id "42" gives the database name "file_library_42", so each user
        // has a separate file.
        String userDBName = HXLDBConstant.DB_NAME_ + userId;
        HXLDbOpenHelper dbHelper = new HXLDbOpenHelper(content, userDBName, null, HXLDBConstant.VERSION);
        // getWritableDatabase creates the file and runs the helper's onCreate the first time. If
        // the database cannot be opened, the constructor throws and the flag is never set.
        mSqldb = dbHelper.getWritableDatabase();
        isDatabaseOpen = true;
    }

    /**
     * 关闭数据库
     */
    @Override
    public void closeDB() {
        Logger.info(TAG, "--> closeDB()");
        try {
            if (mSqldb != null) {
                mSqldb.close();
                mSqldb = null;
            }
            // Once this runs, every other method fails its guard and returns DB_RESULT_FAILED or
            // null.
            isDatabaseOpen = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row whose url equals the argument. The result is success whenever the guards
     * pass, even if no row matched.
     */
    @Override
    public int deleteDownloadInfo(String url) {
        Logger.info(TAG, "--> deleteDownloadInfo() url:" + url);
        if (TextUtils.isEmpty(url)) {
            Logger.error(TAG, "updateDownloadBytes() url is null");
            return HXLDBConstant.DB_RESULT_FAILED;
        }

        if (mSqldb == null || !isDatabaseOpen) {
            Logger.error(TAG, "dbHelper.getWritableDatabase() first !");
            return HXLDBConstant.DB_RESULT_FAILED;
        }

        mSqldb.delete(HXLDBConstant.TB_DOWNLOAD_INFO, "url = ?",
                new String[] {url});
        return HXLDBConstant.DB_RESULT_SUCCESS;
    }


    /**
     * Returns null in four cases: the url is empty, the database is closed, no row matches, or
     * reading a column throws.
     */
    @Override
    public HXLDownloadInfo getDownloadInfo(String url) {
        Logger.info(TAG, "--> getDownloadInfo() url:" + url);
        HXLDownloadInfo downloadInfo = null;
        if (TextUtils.isEmpty(url)) {
            Logger.error(TAG, "getDownloadInfo() url is null");
            return null;
        }

        if (mSqldb == null || !isDatabaseOpen) {
            Logger.error(TAG, "dbHelper.getWritableDatabase() first !");
            return null;
        }

        Cursor cursor = mSqldb.query(HXLDBConstant.TB_DOWNLOAD_INFO,
                null,
                "url = ?",
                new String[] {url},
                null,
                null,
                null);
        try {
            // If several rows share the url, only the first row that the cursor returns is read.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                downloadInfo = new HXLDownloadInfo();
                // The url is taken from the argument, not from the cursor.
                downloadInfo.fileUrl = url;
                downloadInfo.filePath = cursor.getString(cursor.getColumnIndex(HXLDBConstant.PATH));
                downloadInfo.downloadBytes = cursor.getLong(cursor.getColumnIndex(HXLDBConstant.DOWNLOAD_BYTES));
                downloadInfo.totalBytes = cursor.getLong(cursor.getColumnIndex(HXLDBConstant.TOTAL_BYTES));
                // The stored integer is mapped back to the state enum that insert and the update
                // methods wrote with getValue.
                downloadInfo.downloadState =
                        HXLDownloadInfo.getFileDownloadStateByValue(
                                cursor.getInt(cursor.getColumnIndex(HXLDBConstant.STATUS)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) { // 关闭资源
                cursor.close();
            }
        }
        return downloadInfo;
    }

    /**
     * Adds a new row without checking for an existing row with the same url, so calling it twice
     * leaves two rows. The row id that insert returns is not checked, so the result is success
     * once the guards pass.
     */
    @Override
    public int insertDownloadInfo(HXLDownloadInfo downloadInfo) {
        Logger.info(TAG, "--> insertDownloadInfo() downloadInfo:" + downloadInfo);
        if (downloadInfo == null) {
            Logger.error(TAG, "insertDownloadInfo() downloadInfo is null");
            return HXLDBConstant.DB_RESULT_FAILED;
        }

        if (mSqldb == null || !isDatabaseOpen) {
            Logger.error(TAG, "dbHelper.getWritableDatabase() first !");
            return HXLDBConstant.DB_RESULT_FAILED;
        }

        ContentValues values = new ContentValues();
        // 组装数据
        values.put(HXLDBConstant.URL, downloadInfo.fileUrl);
        values.put(HXLDBConstant.PATH, downloadInfo.filePath);
        values.put(HXLDBConstant.DOWNLOAD_BYTES, downloadInfo.downloadBytes);
        values.put(HXLDBConstant.TOTAL_BYTES, downloadInfo.totalBytes);
        // downloadState is dereferenced here, so it must be non-null.
        values.put(HXLDBConstant.STATUS, downloadInfo.downloadState.getValue());

        mSqldb.insert(HXLDBConstant.TB_DOWNLOAD_INFO, null, values); // 插入数据
        return HXLDBConstant.DB_RESULT_SUCCESS;
    }

    /**
     * Overwrites the downloaded bytes, total bytes and status of every row with this url and
     * leaves path unchanged. downloadState must be non-null.
     */
    @Override
    public int updateDownloadBytes(String url, long downloadBytes, long totalBytes, HXLFileDownloadState downloadState) {
        if (TextUtils.isEmpty(url)) {
            Logger.error(TAG, "updateDownloadBytes() url is null");
            return HXLDBConstant.DB_RESULT_FAILED;
        }

        if (mSqldb == null || !isDatabaseOpen) {
            Logger.error(TAG, "dbHelper.getWritableDatabase() first !");
            return HXLDBConstant.DB_RESULT_FAILED;
        }
        ContentValues values = new ContentValues();
        values.put(HXLDBConstant.DOWNLOAD_BYTES, downloadBytes);
        values.put(HXLDBConstant.TOTAL_BYTES, totalBytes);
        values.put(HXLDBConstant.STATUS, downloadState.getValue());
        mSqldb.update(HXLDBConstant.TB_DOWNLOAD_INFO, values, "url = ?",
                new String[] {url});
        return HXLDBConstant.DB_RESULT_SUCCESS;
    }

    /**
     * Changes only the status column and leaves the byte counts and path as they were.
     */
    @Override
    public int updateDownloadStatus(String url, HXLFileDownloadState downloadState) {
        Logger.info(TAG, "--> updateDownloadStatus() url:" + url + ",status:" + downloadState);
        if (TextUtils.isEmpty(url)) {
            Logger.error(TAG, "updateDownloadStatus() url is null");
            return HXLDBConstant.DB_RESULT_FAILED;
        }

        if (mSqldb == null || !isDatabaseOpen) {
            Logger.error(TAG, "dbHelper.getWritableDatabase() first !");
            return HXLDBConstant.DB_RESULT_FAILED;
        }
        ContentValues values = new ContentValues();
        values.put(HXLDBConstant.STATUS, downloadState.getValue());
        mSqldb.update(HXLDBConstant.TB_DOWNLOAD_INFO, values, "url = ?",
                new String[] {url});
        return HXLDBConstant.DB_RESULT_SUCCESS;
    }

    /**
     * Writes the status and path together. A null filePath is stored as NULL in the path column.
     */
    @Override
    public int updateDownloadStatusAndPath(String url, HXLFileDownloadState downloadState, String filePath) {
        Logger.info(TAG, "--> updateDownloadStatusAndPath() url:" + url
                + ",state:" + downloadState
                + ",path:" + filePath);
        if (TextUtils.isEmpty(url)) {
            Logger.error(TAG, "updateDownloadStatusAndPath() url is null");
            return HXLDBConstant.DB_RESULT_FAILED;
        }

        if (mSqldb == null || !isDatabaseOpen) {
            Logger.error(TAG, "dbHelper.getWritableDatabase() first !");
            return HXLDBConstant.DB_RESULT_FAILED;
        }
        ContentValues values = new ContentValues();
        values.put(HXLDBConstant.STATUS, downloadState.getValue());
        values.put(HXLDBConstant.PATH, filePath);
        mSqldb.update(HXLDBConstant.TB_DOWNLOAD_INFO, values, "url = ?",
                new String[] {url});
        return HXLDBConstant.DB_RESULT_SUCCESS;
    }
}
