/*
 * Release build constants of the base module, with debugging and its flag both off.
 */
package com.belvodex.ths.base;

public final class BaseBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belvodex.ths.base";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLED_FLAG = false;
}
