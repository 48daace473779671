/*
 * Implemented by the app; each of the three getters returns one string identifier.
 */
package com.evtanix.push.core;

/**
 * The app's identity of the device and the user, asked for when registering.
 */
public interface IPushInfoHandler {
    String providerUniqueID();

    String providerUserId();

    String providerAccount();
}
