/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding through the platform
 * Cipher. Ciphertext is carried as uppercase hex text bytes, encoded and decoded by SecurityKeys,
 * and any failure is printed and reported as null.
 */
package com.evtanix.securitylib.encryption;

import com.evtanix.securitylib.util.SecurityKeys;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 使用Java标准实现实现的AES加密模块
 *
 */
public class AesCipher implements CryptoStrategy<byte[]>{

    private static final int VERSION = 0;

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    @Override
    public byte[] encrypt(byte[] data, byte[] key) {
        if(data == null || key == null)
            return null;

        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Encrypt and decrypt build the same IV, which is what lets them reverse each other. A
            // 32-byte key, such as the hex MD5 from SecurityKeys, selects AES-256; a key length
            // other than 16, 24 or 32 throws and gives null.
            AlgorithmParameterSpec paramSpec = new IvParameterSpec("0102030405060708".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, ALGORITHM), paramSpec);
            // Five input bytes pad to one 16-byte block, returned as 32 hex bytes.
            return SecurityKeys.toHexBytes(cipher.doFinal(data));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public byte[] decrypt(byte[] data, byte[] key) {
        if(data == null || key == null)
            return null;

        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            AlgorithmParameterSpec paramSpec = new IvParameterSpec("0102030405060708".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, ALGORITHM), paramSpec);
            // Input must be the hex output of encrypt; a wrong key usually fails the padding
            // check, and the resulting null is what the key fallbacks in SecurityKeys test for.
            return cipher.doFinal(SecurityKeys.fromHexBytes(data));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getVersion() {
        return VERSION;
    }

}
