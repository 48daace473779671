package com.evtanix.push.core.security;

/**
 * Encrypts what a stack sends when registering.
 */
public interface IRegisterEncryptHandler {
}
