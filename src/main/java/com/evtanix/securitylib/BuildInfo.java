/*
 * Holds compile-time constants for this build: debug flag, package names, build type and flavor,
 * version code and name, commit id, crypto alias, key, IV and signature hash. SecuritySdk copies
 * the version code, version name and commit id from here.
 */
package com.evtanix.securitylib;

public final class BuildInfo {
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "com.evtanix.securitylib";
    @Deprecated
    public static final String PACKAGE_NAME_LEGACY = "com.evtanix.securitylib";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 20230317;
    public static final String VERSION_NAME = "1.0.12";
    public static final String GIT_COMMIT = "d41c00c";
    public static final String CRYPTO_ALIAS = ".comHexinSecurityLibAes";
    public static final String ENCRYPTION_KEY = "YOUR_AES_KEY_HEX";
    public static final String CRYPTO_IV = "0102030405060708";
    public static final String SIGNATURE_HASH = "77f14aeabb5620a3b98bc0008dc4e4650ec61f35";
}
