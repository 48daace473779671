/*
 * Kinds of UMS profile record, held as three plain constants with no attached data.
 */
package com.evtanix.ums.polaris.base;

public enum UmsProfileType {
    device_add, phone_bind, acct_bind
}
