/*
 * A single method that maps a message's encrypted text to its plain text.
 */
package com.evtanix.push.core.security;

/**
 * Decrypts a message's encrypted extension.
 */
public interface IPushMessageDecryptHandler {
    String decrypt(String content);
}
