package com.evtanix.ums.polaris.base;

/**
 * The user profile given to UmsConfig.
 */
public interface UmsProfile {
}
