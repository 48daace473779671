/*
 * Implements UmsProfile and adds nothing of its own.
 */
package com.evtanix.ums.polaris.base;

public class DefaultUmsProfile implements UmsProfile {
}
