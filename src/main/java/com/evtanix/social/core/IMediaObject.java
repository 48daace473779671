package com.evtanix.social.core;

/**
 * The media object that a message from another app carries.
 */
public interface IMediaObject {
}
