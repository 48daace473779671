/*
 * Holds one row of schema data whose FieldTag names (type, name, tbl_name, rootpage, sql) match
 * the columns of SQLite's sqlite_master table.
 */
package app.database;

import priratia.meta.FieldMarker;
import priratia.meta.FieldTag;

import java.util.List;

public class TableSchema {
  @FieldMarker
  public long rowId;

  @FieldTag("type")
  public String type;
  @FieldTag("name")
  public String name;
  @FieldTag("tbl_name")
  public String tableName;
  @FieldTag("rootpage")
  public long rootPage;
  @FieldTag("sql")
  public String sql;

  /**
   * Carries no FieldTag, unlike the fields above, and stays null until set.
   */
  public List<String> columns;

  public String describe() {
    return "SQLiteTable{" +
        "type='" + type + '\'' +
        ", name='" + name + '\'' +
        ", tbl_name='" + tableName + '\'' +
        ", rootpage=" + rootPage +
        ", sql='" + sql + '\'' +
        ", columns=" + columns +
        '}';
  }
}
