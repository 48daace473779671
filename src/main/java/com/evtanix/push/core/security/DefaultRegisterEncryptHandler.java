/*
 * An empty implementation, because the interface it implements declares no methods.
 */
package com.evtanix.push.core.security;

public class DefaultRegisterEncryptHandler implements IRegisterEncryptHandler {
}
