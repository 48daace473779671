/*
 * Holds fixed build constants for the radar application: a release build with debug off, not a
 * library, plus a commit tag.
 */
package com.belvodex.ths.radar;

public final class RadarBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belvodex.ths.radar";
  public static final String BUILD_TYPE = "release";
  public static final String GIT_COMMIT = "0bda2b4";
  public static final boolean IS_LIBRARY = false;
}
