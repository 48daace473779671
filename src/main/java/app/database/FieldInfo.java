/*
 * Describes one persisted field: its column name, the reflected Java field, a type code from
 * FieldTypeUtils and the column default value.
 */
package app.database;

import com.belvodex.ths.base.database.utils.FieldTypeUtils;

public class FieldInfo {
  private String name;
  private java.lang.reflect.Field field;
  private int type = 0;
  private String defaultValue; //默认值

  /**
   * 字段信息
   *
   * @param name 字段名称
   * @param field 字段
   * @param defValue 数据库默认值
   */
  public FieldInfo(String name, java.lang.reflect.Field field, String defValue) {
    this.name = name;
    this.field = field;
    this.type = FieldTypeUtils.getFieldType(field);
    String varTag = FieldTypeUtils.getTypeTag(type);
    // When the type tag is " integer " or " real ", the given default is replaced by "0"; for
    // other types a null defValue leaves defaultValue null. The setters below change fields
    // without rerunning this rule.
    if (varTag.equals(" integer ")
        || FieldTypeUtils.getTypeTag(type).equals(" real ")) {
      defValue = "0";
    }
    if (defValue != null) {
      this.defaultValue = defValue;
    }
  }

  public int getType() {
    return this.type;
  }

  public String getDefaultValue() {
    return this.defaultValue;
  }

  public java.lang.reflect.Field getField() {
    return this.field;
  }

  public String getName() {
    return this.name;
  }

  public void setType(int i) {
    this.type = i;
  }

  public void setDefaultValue(String str) {
    this.defaultValue = str;
  }

  public void setField(java.lang.reflect.Field field) {
    this.field = field;
  }

  public void setName(String str) {
    this.name = str;
  }
}
