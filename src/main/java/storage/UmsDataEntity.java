package storage;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tb_ums_data")
public class UmsDataEntity {

    /**
     * With autoGenerate, an id of 0 counts as unset on insert, so Room assigns the next id. The
     * constructor leaves dataId at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int dataId;

    private long timestamp;

    private String content;

    private String title;

    public String getContent() {
        return content;
    }

    public int getDataId() {
        return dataId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * As the only constructor, Room uses it to build rows. It matches title, content and timestamp
     * to columns by name and sets dataId through its setter.
     */
    public UmsDataEntity(String title, String content, long timestamp) {
        this.title = title;
        this.content = content;
        this.timestamp = timestamp;
    }
}
