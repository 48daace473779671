/*
 * Opens the app's SQLite database for update files, with a filelist table of file records and a
 * version table seeded with one row. onCreate builds both tables and inserts version 0 with a
 * default protocol value taken from UpdateFileListManager. onUpgrade throws both tables away and
 * reruns onCreate.
 */
package com.belvodex.ths.update;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class FileDbHelper extends SQLiteOpenHelper implements BaseColumns {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on devices holding an older database,
     * which wipes both tables.
     */
    public static final int DATABASE_VERSION = 2;
    /**
     * 数据库名
     */
    public static final String DATABASE_NAME = "file.db";
    /**
     * 表名
     */
    public static final String TABLE_FILELIST = "filelist";
    /**
     * 字段
     */
    public static final String COLUMN_FILENAME = "filename";
    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_OPTION = "option";
    public static final String COLUMN_PURPOSE = "purpose";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_TIP = "tip";
    public static final String COLUMN_STATE = "state";
    public static final String COLUMN_APP_VERSION = "appversion";
    public static final String COLUMN_VERSION_CODE = "versioncode";
    public static final String COLUMN_VERSION = "version";

    public static final String TABLE_VERSION = "version";
    public static final String COLUMN_PROTOCOL = "protocol";

    public static final String SQL_TEXT_SUFFIX = " text,";

    /**
     * 建表语句
     */
    private static final String SQL_CREATE_FILELIST =
            "CREATE TABLE " + TABLE_FILELIST + " (" + _ID + " integer primary key autoincrement," + COLUMN_FILENAME
                    + " text," + COLUMN_PATH + " text," + COLUMN_TYPE + " text," + COLUMN_OPTION + " text,"
                    + COLUMN_PURPOSE + " text," + COLUMN_URL + " text," + COLUMN_TIP + " text," + COLUMN_STATE
                    + " text," + COLUMN_APP_VERSION + " text," + COLUMN_VERSION_CODE + " integer)";
    private static final String SQL_CREATE_VERSION =
            "CREATE TABLE " + TABLE_VERSION + " (" + _ID + " integer primary key autoincrement," + COLUMN_VERSION + " text,"
                    + COLUMN_PROTOCOL + " text)";

    public FileDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // getDefaultValue is pasted straight into the SQL after the 0, so it must already be a
        // valid SQL literal, such as a quoted string. The inserted row gives the version table its
        // single starting entry.
        db.execSQL(SQL_CREATE_FILELIST);
        db.execSQL(SQL_CREATE_VERSION);
        String value = " " + 0 + "," + UpdateFileListManager.getDefaultValue();
        db.execSQL("INSERT INTO " + TABLE_VERSION + "(" + COLUMN_VERSION + "," + COLUMN_PROTOCOL + ") VALUES(" + value + ")");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drops the tables regardless of oldVersion and newVersion, so every stored file record
        // and version row is lost and only the seed row returns.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FILELIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VERSION);
        onCreate(db);

    }
}
