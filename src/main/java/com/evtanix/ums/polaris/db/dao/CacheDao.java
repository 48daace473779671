/*
 * Room access to tb_ums_cache by cacheKey: read one row, add a row only if new, or add-or-replace.
 */
package com.evtanix.ums.polaris.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import storage.UmsCacheEntity;

/**
 * The session's key/value cache.
 */
@Dao
public interface CacheDao {
    /**
     * Returns null when no row has the key.
     */
    @Query("SELECT * FROM tb_ums_cache WHERE cacheKey = :key LIMIT 1")
    UmsCacheEntity findByKey(String key);

    /**
     * IGNORE leaves an existing conflicting row untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(UmsCacheEntity entity);

    /**
     * REPLACE overwrites a conflicting row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UmsCacheEntity entity);
}
