package app.database;

import priratia.meta.FieldMarker;
import priratia.meta.FieldTag;

public class TableColumn {
  @FieldMarker
  public long rowId;

  @FieldTag("cid")
  public long columnId;
  @FieldTag("name")
  public String name;
  @FieldTag("type")
  public String type;
  @FieldTag("notnull")
  public short notNull;
  @FieldTag("dflt_value")
  public String defaultValue;
  @FieldTag("pk")
  public short primaryKey;

  /**
   * Builds a debug string that labels each value with its SQLite column name.
   */
  public String describe() {
    return "Column [cid=" + columnId
        + ", name=" + name
        + ", type=" + type
        + ", notnull=" + notNull
        + ", dflt_value=" + defaultValue
        + ", pk=" + primaryKey + "]";
  }
}
