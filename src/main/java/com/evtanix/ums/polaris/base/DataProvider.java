/*
 * A single call that returns the preset properties UMS adds to each event.
 */
package com.evtanix.ums.polaris.base;

/**
 * Supplies the app's preset properties, merged into every event.
 */
public interface DataProvider {
    ExtraParams getParams();
}
