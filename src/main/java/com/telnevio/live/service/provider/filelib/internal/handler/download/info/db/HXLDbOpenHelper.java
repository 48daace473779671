/*
 * Opens a named SQLite file and, the first time that file is created, builds the download_info
 * table with columns matching the names in HXLDBConstant. The manager builds one helper for each
 * user's database.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download.info.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @desc 数据库打开
 */

public class HXLDbOpenHelper extends SQLiteOpenHelper {

    /**
     * 创建下载信息表：
     自增主键ID、下载地址、文件路径、已下载字节数、总字节数、下载状态
     */
    public static final String CREATE_DOWNLOAD_INFO = "create table download_info ("
            + "id integer primary key autoincrement, "
            + "url text, "
            + "path text, "
            + "download_bytes integer, "
            + "total_bytes integer, "
            + "status integer)";




    public HXLDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file has no schema yet, so edits to CREATE_DOWNLOAD_INFO do not reach
        // databases that already exist.
        db.execSQL(CREATE_DOWNLOAD_INFO);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
