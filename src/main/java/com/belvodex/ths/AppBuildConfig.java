/*
 * Compile-time constants for the release build of the app package: debugging off, version code
 * 275, version name 3.0.0 and a flag set true.
 */
package com.belvodex.ths;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belvodex.ths";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 275;
  public static final String VERSION_NAME = "3.0.0";
  public static final boolean ENABLED_FLAG = true;
}
