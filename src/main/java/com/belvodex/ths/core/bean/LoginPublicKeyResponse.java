/*
 * Holds the server's public key string for login fields, which is read back through getPublicKey.
 */
package com.belvodex.ths.core.bean;

import java.io.Serializable;

/**
 * The server RSA public key for login fields.
 */
public class LoginPublicKeyResponse implements Serializable {
    /**
     * Kept as the received text; no key parsing happens here.
     */
    private String publicKey;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
