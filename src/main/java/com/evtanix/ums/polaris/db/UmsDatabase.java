/*
 * Room database with the data and cache tables and one DAO accessor for each; the instance and its
 * helper come from DbHelper.
 */
package com.evtanix.ums.polaris.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.evtanix.ums.polaris.db.dao.CacheDao;
import com.evtanix.ums.polaris.db.dao.DataDao;

import storage.UmsCacheEntity;
import storage.UmsDataEntity;

/**
 * The schema is at version 1 and is not exported. Changing either entity's columns needs a version
 * bump and a migration, because the schema is checked against these entities on open.
 */
@Database(entities = {UmsDataEntity.class, UmsCacheEntity.class}, version = 1, exportSchema = false)
public abstract class UmsDatabase extends RoomDatabase {
    public abstract DataDao getDao();
    public abstract CacheDao cacheDao();

    // Delegates to DbHelper; this class never builds a database itself.
    public static UmsDatabase getInstance() {
        return DbHelper.getDatabase();
    }

    // Hands back the helper so callers can reach it without naming DbHelper.
    public static DbHelper getHelper() {
        return DbHelper.getInstance();
    }
}
