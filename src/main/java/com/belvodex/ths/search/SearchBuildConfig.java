/*
 * Build constants for the search library: a release build, with debugging and the feature flag
 * both switched off.
 */
package com.belvodex.ths.search;

public final class SearchBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.belvodex.ths.search";
  public static final String BUILD_TYPE = "release";
  public static final boolean FEATURE_FLAG = false;
  public static final String GIT_COMMIT = "0bda2b4";
}
