/*
 * Release build constants for this module: debug off, package name, build type.
 */
package com.evtanix.social.dd;

public final class DdBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.evtanix.social.dd";
  public static final String BUILD_TYPE = "release";
}
