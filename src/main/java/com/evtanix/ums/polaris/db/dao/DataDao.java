/*
 * Room access to tb_ums_data: rows are inserted, read back in newest-first batches by title, and
 * deleted by age or by time span.
 */
package com.evtanix.ums.polaris.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import storage.UmsDataEntity;

/**
 * Stored events and profiles (title "event" / "profile"), stamped with the time they were stored.
 */
@Dao
public interface DataDao {
    @Insert
    void insert(UmsDataEntity entity);

    /**
     * Newest first, at most limit rows stored up to time.
     */
    @Query("SELECT * FROM tb_ums_data WHERE title = :title AND timestamp <= :time ORDER BY timestamp DESC LIMIT :limit")
    List<UmsDataEntity> queryBatch(long time, String title, int limit);

    /**
     * Strictly older than time; rows stamped exactly at time stay.
     */
    @Query("DELETE FROM tb_ums_data WHERE timestamp < :time")
    void deleteBefore(long time);

    /**
     * BETWEEN includes both ends, so every row of the title stamped from oldest to latest
     * inclusive is removed, whether or not it was read.
     */
    @Query("DELETE FROM tb_ums_data WHERE title = :title AND timestamp BETWEEN :oldest AND :latest")
    void deleteRange(long oldest, long latest, String title);
}
