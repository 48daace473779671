/*
 * An identity decryptor: decrypt returns its input unchanged, including null.
 */
package com.evtanix.push.core.security;

/**
 * Extensions are sent in the clear: hands them on as they are.
 */
public class DefaultPushMessageDecryptHandler implements IPushMessageDecryptHandler {
    @Override
    public String decrypt(String content) {
        return content;
    }
}
