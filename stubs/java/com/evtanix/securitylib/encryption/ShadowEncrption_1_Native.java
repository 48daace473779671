// Stand-in for the native library native-libAES (libnative-libAES.so), which the repository does not
// hold and which could not load on the JVM that runs the app here: a Robolectric shadow of
// Encrption_1_Native (registered in src/test/resources/robolectric.properties) that skips
// System.loadLibrary and does encryptNa/decryptNa with AES (javax.crypto), in URL-safe Base64 since
// SecuritySdk uses the output as a preference file name. Its output is not the
// native library's format.
package com.evtanix.securitylib.encryption;

import android.util.Base64;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Implements(value = Encrption_1_Native.class, isInAndroidSdk = false)
public class ShadowEncrption_1_Native {

    @Implementation
    protected static void __staticInitializer__() {
        // no System.loadLibrary("native-libAES")
    }

    @Implementation
    public String encryptNa(String value, byte[] key) {
        byte[] out = crypt(Cipher.ENCRYPT_MODE, value.getBytes(StandardCharsets.UTF_8), key);
        return out == null ? null : Base64.encodeToString(out, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    @Implementation
    public String decryptNa(String value, byte[] key) {
        try {
            byte[] out = crypt(Cipher.DECRYPT_MODE, Base64.decode(value, Base64.NO_WRAP | Base64.URL_SAFE), key);
            return out == null ? null : new String(out, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Splits the SHA-256 of the key into a 16-byte AES key and a 16-byte IV, so the same key and
     * value always give the same output and a derived file name stays stable; any failure gives
     * null.
     */
    private static byte[] crypt(int mode, byte[] data, byte[] key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key);
            byte[] aesKey = new byte[16];
            byte[] iv = new byte[16];
            System.arraycopy(digest, 0, aesKey, 0, 16);
            System.arraycopy(digest, 16, iv, 0, 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
