/*
 * Holds the application name as a shared compile-time string constant.
 */
package com.telnevio.bullet.business;

public class AppKeys {

    public static final String APP_NAME = "hilive";

}
