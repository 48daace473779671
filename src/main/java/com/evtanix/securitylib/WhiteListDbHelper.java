/*
 * Creates and queries a SQLite database of allowed app names spread over two tables, each with one
 * appname column. Inserts go only to the first table, while queries read both through UNION, so a
 * name in both tables comes back as one row.
 */
package com.evtanix.securitylib;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WhiteListDbHelper extends SQLiteOpenHelper {

	public static final String DB_NAME = "applist.db";
	public static final String TABLE_WHITE_LIST = "white_list";
	public static final String TABLE_WHITE_LIST_1 = "white_list_1";

	private String[] TABLE_NAMES = { TABLE_WHITE_LIST, TABLE_WHITE_LIST_1 };
	private String[] TABLE_COLUMNS = { "(appname TEXT NOT NULL)",
			"(appname TEXT NOT NULL)" };

	public WhiteListDbHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Creation is skipped when tablesExist reports both tables present.
		if (tablesExist(db))
			return;

		for (int i = 0; i < TABLE_NAMES.length; i++)
			db.execSQL("CREATE TABLE " + TABLE_NAMES[i] + TABLE_COLUMNS[i]);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Counts sqlite_master rows for each table name; any count other than one returns false, while
	 * a null cursor or an empty result lets the loop go on to the next table.
	 */
	public boolean tablesExist(SQLiteDatabase db) {

		for (String table : TABLE_NAMES) {
			String sql = "select count(type) from sqlite_master where type='table' and name in ('"
					+ table + "')";
			Cursor cursor = db.rawQuery(sql, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						int result = cursor.getInt(0);
						if (result != 1)
							return false;
					}
				} finally {
					cursor.close();
				}
			}
		}

		return true;

	}

	public void insertWhiteApp(SQLiteDatabase db, String packageName) {
		db.execSQL("INSERT INTO " + TABLE_WHITE_LIST + " values" + " (?)",
				new Object[] { packageName });
	}

	/**
	 * With a null packageName both WHERE clauses and the bind arguments are dropped and every name
	 * is returned; otherwise the same name binds to both placeholders.
	 */
	public Cursor queryWhiteList(SQLiteDatabase db, String packageName) {
		StringBuilder sql = new StringBuilder("SELECT * FROM "
				+ TABLE_WHITE_LIST);

		if (null != packageName) {
			sql.append(" WHERE appname = ?");
		}

		sql.append(" UNION SELECT * FROM ").append(TABLE_WHITE_LIST_1);

		if (null != packageName) {
			sql.append(" WHERE appname = ?");
		}

		String[] args = null != packageName ? new String[] { packageName, packageName } : null;
		 return db.rawQuery(sql.toString(), args);
	}
}
