/*
 * Immutable media object that carries only the extra-info string. getExtInfo returns it exactly as
 * given, possibly null, and parsing it is left to the receiver.
 */
package com.evtanix.social.core;

/**
 * An app message's media object: the extra info the sharing app put in (for this app a JSON
 * {type, data} naming the page to open).
 */
public class ExtendMediaObject implements IMediaObject {
    private final String extInfo;

    public ExtendMediaObject(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getExtInfo() {
        return extInfo;
    }
}
