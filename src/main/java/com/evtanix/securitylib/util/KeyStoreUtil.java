/*
 * Encrypts and decrypts byte arrays with an RSA key pair kept in the Android Keystore under a
 * caller-chosen alias, generating the pair the first time that alias is used. One shared instance
 * loads the keystore in its constructor and retries lazily while the field is null. encrypt and
 * decrypt are synchronized on that instance, and each runs load, hasKey, createKey if needed, then
 * a key lookup cached together with its alias. Exceptions are logged through LogUtil and turned
 * into a null return.
 */
package com.evtanix.securitylib.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class KeyStoreUtil {
    private static final String TAG = "KeyStoreUtil";
    /**
     * The same provider loads the KeyStore and creates the generator, so generated pairs appear
     * where hasKey and getKey look.
     */
    private static final String PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
    private static final String ALGORITHM_RSA = "RSA";
    /**
     * With PKCS#1 v1.5 padding, one doFinal takes at most the modulus size minus 11 bytes, e.g.
     * 245 bytes for a 2048-bit key.
     */
    private static final String TRANSFORMATION_RSA_PKCS1 = "RSA/ECB/PKCS1Padding";

    private volatile KeyStore keyStore;
    /**
     * Once set, publicKey and privateKey are reused for later calls with the same keyName.
     */
    private volatile PublicKey publicKey;
    private volatile Key privateKey;
    /**
     * Each cached key keeps its own alias, so a call with another keyName reloads that key instead
     * of reusing the wrong one.
     */
    private volatile String publicKeyName;
    private volatile String privateKeyName;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void createKey(final Context context, final String keyName) {
        try {
            // 创建密钥对
            final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", PROVIDER_ANDROID_KEYSTORE);
            final Calendar start = Calendar.getInstance();
            final Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 999);
            final KeyGenParameterSpec spec;
            final KeyPairGeneratorSpec specCompat;
            // API 23 and up use KeyGenParameterSpec with encrypt and decrypt purposes and PKCS#1
            // padding to match the cipher; older versions use KeyPairGeneratorSpec, which needs a
            // Context, a subject and a serial number.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                spec = new KeyGenParameterSpec.Builder(
                        keyName,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .setCertificateNotBefore(start.getTime())
                        .setCertificateNotAfter(end.getTime())
                        .build();
                keyPairGenerator.initialize(spec);
            } else {
                // Subject CN=<keyName>, serial 10, and a validity from now to 999 years ahead.
                specCompat = new KeyPairGeneratorSpec.Builder(context.getApplicationContext())
                        .setAlias(keyName)
                        .setSubject(new X500Principal("CN=" + keyName))
                        .setSerialNumber(BigInteger.TEN)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();
                keyPairGenerator.initialize(specCompat);
            }
            // 生成密钥对
            keyPairGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            // Errors are only logged, so createKey returns normally without a key; the caller's
            // later lookup then fails and ends in null.
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (NoSuchProviderException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (InvalidAlgorithmParameterException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (IllegalStateException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * 单例模式的KeyStoreUtil持有者
     */
    private static class InstanceHolder {
        /**
         * Built when the holder class is first initialized, which happens on the first getInstance
         * call.
         */
        private static KeyStoreUtil INSTANCE = new KeyStoreUtil();
    }
    public static synchronized KeyStoreUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean hasKey(final String keyName) {
        // False both when the alias is absent and when the keystore cannot be loaded or queried,
        // so callers then attempt createKey.
        if (keyStore == null) {
            loadKeyStore();
        }
        if (keyStore == null) {
            return false;
        }
        try {
            return keyStore.containsAlias(keyName);
        } catch (KeyStoreException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
            return false;
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
            return false;
        }
    }

    private void loadKeyStore() {
        try {
            keyStore = KeyStore.getInstance(PROVIDER_ANDROID_KEYSTORE);
            // Loading with a null parameter opens the platform keystore; there is no file or
            // password to supply.
            keyStore.load(null);
        } catch (KeyStoreException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (CertificateException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (IOException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public synchronized byte[] decrypt(final Context context, final String keyName, final byte[] encrypted) {
        if (keyStore == null) {
            loadKeyStore();
        }
        if (keyStore == null || encrypted == null) {
            return null;
        }
        // If the pair is created here, ciphertext made under an earlier key of this alias cannot
        // be decrypted, and the call returns null.
        if (!hasKey(keyName)) {
            createKey(context, keyName);
        }
        try {
            // The cached key is reused only when it was loaded for this alias; keystore keys are
            // fetched with a null password.
            if (privateKey == null || !TextUtils.equals(keyName, privateKeyName)) {
                privateKey = keyStore.getKey(keyName, null);
                privateKeyName = keyName;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION_RSA_PKCS1);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // The input must be ciphertext from encrypt with this alias; anything else fails the
            // padding or block-size checks and ends in null.
            return cipher.doFinal(encrypted);
        } catch (UnrecoverableEntryException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (BadPaddingException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (KeyStoreException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (InvalidKeyException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (NoSuchPaddingException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (IllegalBlockSizeException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (NullPointerException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public synchronized byte[] encrypt(final Context context, final String keyName, final byte[] data) {
        if (keyStore == null) {
            loadKeyStore();
        }
        if (keyStore == null || data == null) {
            return null;
        }
        if (!hasKey(keyName)) {
            createKey(context, keyName);
        }
        try {
            if (publicKey == null || !TextUtils.equals(keyName, publicKeyName)) {
                // The public key comes from the alias certificate; getCertificate gives null for
                // an unknown alias, and the resulting NullPointerException is caught and yields
                // null.
                publicKey = keyStore.getCertificate(keyName).getPublicKey();
                publicKeyName = keyName;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION_RSA_PKCS1);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Data longer than one block for this key throws IllegalBlockSizeException, which is
            // caught and returned as null.
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (KeyStoreException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (NoSuchPaddingException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (InvalidKeyException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (BadPaddingException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (IllegalBlockSizeException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (NullPointerException e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        } catch (Exception e) {
            LogUtil.logDebug(TAG, e.getMessage());
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    /**
     * Private, so the holder's instance is the only one; a successful load here means later calls
     * skip the lazy load.
     */
    private KeyStoreUtil() {
        loadKeyStore();
    }
}
