/*
 * Concrete Room database for schema version 1 with two tables. tb_ums_data holds rows with an
 * auto-increment id, type, content and time, and tb_ums_cache holds key/value pairs.
 * createOpenHelper builds the callback that creates, drops and validates these tables and forwards
 * lifecycle events to any registered callbacks. It then hands the callback to the configured
 * helper factory. The DAOs are created lazily, once each, and clearAllTables empties both tables
 * and compacts the file.
 */
package com.evtanix.ums.polaris.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evtanix.ums.polaris.db.dao.CacheDao;
import com.evtanix.ums.polaris.db.dao.CacheDaoImpl;
import com.evtanix.ums.polaris.db.dao.DataDao;
import com.evtanix.ums.polaris.db.dao.DataDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UmsRoomDatabase_Impl extends UmsRoomDatabase {
  // volatile lets the unsynchronised first check in getDataDao safely see a fully built DAO
  // published by another thread.
  private volatile DataDao _dataDao;

  private volatile CacheDao _cacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version. The two hash strings passed at the end identify the
    // expected schema, and RoomOpenHelper compares them with the one stored in room_master_table
    // to decide whether to migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_ums_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `content` TEXT, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_ums_cache` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        // The single row of room_master_table records the schema identity hash at creation, for
        // later opens to compare against.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb26c3e5916440f4de33a545719011c6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops both tables, then notifies callbacks so they know stored data was discarded by a
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `tb_ums_data`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_ums_cache`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is set up, and both happen before
        // user onOpen callbacks, which may then run queries.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null, primary-key position, default value and
        // origin. id is not-null and key position 1, time is not-null, and type and content may be
        // null, matching the CREATE TABLE above.
        final HashMap<String, TableInfo.Column> _columnsTbUmsData = new HashMap<String, TableInfo.Column>(4);
        _columnsTbUmsData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUmsData.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUmsData.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUmsData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbUmsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbUmsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbUmsData = new TableInfo("tb_ums_data", _columnsTbUmsData, _foreignKeysTbUmsData, _indicesTbUmsData);
        final TableInfo _existingTbUmsData = TableInfo.read(_db, "tb_ums_data");
        // Any difference in columns, keys or indices fails validation, and the message shows both
        // the expected and the found layout.
        if (!_infoTbUmsData.equals(_existingTbUmsData)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_ums_data(com.evtanix.ums.polaris.db.entity.UmsDataEntity).\n"
                  + " Expected:\n" + _infoTbUmsData + "\n"
                  + " Found:\n" + _existingTbUmsData);
        }
        final HashMap<String, TableInfo.Column> _columnsTbUmsCache = new HashMap<String, TableInfo.Column>(2);
        _columnsTbUmsCache.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUmsCache.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbUmsCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbUmsCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbUmsCache = new TableInfo("tb_ums_cache", _columnsTbUmsCache, _foreignKeysTbUmsCache, _indicesTbUmsCache);
        final TableInfo _existingTbUmsCache = TableInfo.read(_db, "tb_ums_cache");
        if (!_infoTbUmsCache.equals(_existingTbUmsCache)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_ums_cache(com.evtanix.ums.polaris.db.entity.UmsCacheEntity).\n"
                  + " Expected:\n" + _infoTbUmsCache + "\n"
                  + " Found:\n" + _existingTbUmsCache);
        }
        // Both tables matched, so the schema is accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eb26c3e5916440f4de33a545719011c6", "a79292b5d620cbcaf12c48598f05cddc");
    // The file name and the helper factory both come from the builder configuration, so an
    // openHelperFactory set on the Room builder is the one that opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed for change notifications; there are no shadow or view
    // tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_ums_data","tb_ums_cache");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_ums_data`");
      _db.execSQL("DELETE FROM `tb_ums_cache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, even if a delete failed. VACUUM cannot run
      // inside a transaction, hence the inTransaction check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DataDao getDataDao() {
    // Double-checked locking: the fast path skips the lock, and the second check inside it stops
    // two threads from each creating a DataDaoImpl.
    if (_dataDao != null) {
      return _dataDao;
    } else {
      synchronized(this) {
        if(_dataDao == null) {
          _dataDao = new DataDaoImpl(this);
        }
        return _dataDao;
      }
    }
  }

  @Override
  public CacheDao getCacheDao() {
    // Same lazy, single-creation pattern as getDataDao, guarded by the same lock on this database.
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDaoImpl(this);
        }
        return _cacheDao;
      }
    }
  }
}
