/*
 * The order of the constants matters: the stored value is the ordinal, so inserting a constant
 * would shift the meaning of stored values.
 */
package com.evtanix.ums.polaris.base;

/**
 * Log mode; UmsConfig keeps the ordinal: 0 off, 1 log file, 2 logcat.
 */
public enum DebugMode {
    OFF, ON, LOGCAT
}
