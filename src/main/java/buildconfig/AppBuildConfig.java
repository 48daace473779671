/*
 * Compile-time build constants: release build type, debug off, empty flavor and a routing package
 * name.
 */
package buildconfig;

public final class AppBuildConfig {

    public static final boolean debug = false;

    public static final int versionCode = -1;

    public static final String buildType = "release";

    public static final String flavor = "";

    public static final String arouterPackage = "com.alibaba.android.arouter";
}
