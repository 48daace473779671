/*
 * Login kinds, held as two plain constants with no attached data.
 */
package com.evtanix.ums.polaris.base;

public enum LoginType {
    PHONE, ACCOUNT
}
