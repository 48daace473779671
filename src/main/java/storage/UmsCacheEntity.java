/*
 * Room entity for table tb_ums_cache that maps one string value to each non-null string key.
 */
package storage;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "tb_ums_cache")
public class UmsCacheEntity {

    /**
     * cacheKey is the primary key, so it must be non-null and unique within the table.
     */
    @PrimaryKey
    @NonNull
    private String cacheKey;

    private String cacheValue;

    @NonNull
    public String getCacheKey() {
        return cacheKey;
    }

    public String getCacheValue() {
        return cacheValue;
    }

    public void setCacheKey(@NonNull String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheValue(String cacheValue) {
        this.cacheValue = cacheValue;
    }

    /**
     * Room ignores this convenience constructor and builds rows with the no-argument constructor
     * and the setters.
     */
    @Ignore
    public UmsCacheEntity(@NonNull String cacheKey, String cacheValue) {
        this.cacheKey = cacheKey;
        this.cacheValue = cacheValue;
    }

    public UmsCacheEntity() {
    }
}
