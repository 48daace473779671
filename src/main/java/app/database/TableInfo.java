/*
 * Groups a table's name, the name of its primary key and the FieldInfo entries for its fields, all
 * set through plain accessors with no checks.
 */
package app.database;

import java.util.Map;

public class TableInfo {

  private String tableName;
  private String primaryKey;
  /**
   * Null until setFieldInfos is called; the getter hands out this same map rather than a copy.
   */
  private Map<String, FieldInfo> fieldInfos;

  public TableInfo(String tableName) {
    this.tableName = tableName;
  }

  public String getTableName() {
    return this.tableName;
  }

  public String getPrimaryKey() {
    return this.primaryKey;
  }

  public Map<String, FieldInfo> getFieldInfos() {
    return this.fieldInfos;
  }

  public void setTableName(String str) {
    this.tableName = str;
  }

  public void setPrimaryKey(String str) {
    this.primaryKey = str;
  }

  public void setFieldInfos(Map<String, FieldInfo> map) {
    this.fieldInfos = map;
  }
}
