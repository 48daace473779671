package com.belvodex.ths.video;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belvodex.ths.video";
  public static final String BUILD_TYPE = "release";
  public static final String GIT_HASH = "0bda2b4";
  public static final boolean ENABLE_TRACE = false;
}
