/*
 * Launch scenes the UMS code can name; zqd is the only one defined.
 */
package com.evtanix.ums.polaris.base;

public enum LaunchScene {
    zqd
}
