/*
 * Release build constants for this module: debug off, package name, build type, flavor and version
 * name.
 */
package com.evtanix.ums.polaris;

public final class PolarisBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.evtanix.ums.polaris";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "polaris";
  public static final String VERSION_NAME = "1.0.21";
}
