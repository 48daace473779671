/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, exchanging ciphertext as
 * Base64 text. One process-wide instance holds the key and IV strings. Both methods build a fresh
 * Cipher on every call and return null after logging any failure.
 */
package com.belvodex.ths.base.utils;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public  final class AesCipher {

    private static AesCipher instance;

    private String key;
    private String iv;
    private static final String ALGORITHM = "AES"; // Algorithm

    private AesCipher(String sKey, String iv) {
        this.key = sKey;
        this.iv = iv;
    }

    /**
     * Only the first call's key and IV are kept; later calls return the existing instance and
     * ignore their arguments. There is no synchronization, so concurrent first calls may each
     * construct an instance.
     */
    public static AesCipher getInstance(String sKey, String iv) {
        if(instance==null){
            instance = new AesCipher(sKey,iv);
        }
        return instance;
    }

    @Nullable
    public String decrypt(String data) {
        try {
            // The key string's bytes form the AES key, so they must come to 16, 24 or 32 bytes,
            // and the IV string must encode to exactly 16 bytes. Decrypt encodes the key as
            // US-ASCII, while encrypt uses the platform default charset.
            byte[] encrypted1 = key.getBytes(StandardCharsets.US_ASCII);
            SecretKeySpec skeySpecKey = new SecretKeySpec(encrypted1, ALGORITHM);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpecKey, new IvParameterSpec(iv.getBytes()));// 使用CBC模式，需要一个向量iv
            byte[] result = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(result,StandardCharsets.UTF_8);
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
        return null;
    }


    public String encrypt( String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] encrypted1 = key.getBytes();
            SecretKeySpec skeySpecKey = new SecretKeySpec(encrypted1, ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpecKey, new IvParameterSpec(iv.getBytes()));

            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            String result = Base64.encodeToString(encrypted, Base64.DEFAULT);
            // Base64.DEFAULT inserts line breaks into long output; this removes all whitespace,
            // and any '*', so the result is a single line.
            Pattern p = Pattern.compile("[\\s*\t\n\r]");
            Matcher m = p.matcher(result);
            return m.replaceAll("");
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
        return null;
    }




}
