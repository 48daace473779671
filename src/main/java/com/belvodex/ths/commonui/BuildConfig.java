package com.belvodex.ths.commonui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean LOG_ENABLED = false;

  public static final boolean DEBUG_ENABLED = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.belvodex.ths.commonui";
  public static final String BUILD_TYPE = "release";
}
