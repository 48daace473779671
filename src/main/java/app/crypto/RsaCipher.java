/*
 * Wraps one RSA public key for RSA/ECB/PKCS1Padding encryption and decryption, with Base64 text on
 * the outside. The constructor loads the key once, from inline Base64 text or from an asset.
 * encrypt, decrypt and createEncryptCipher all read that shared key, while encryptWithKey replaces
 * it, so later calls on the same instance use the new key.
 */
package app.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.belvodex.ths.base.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaCipher {

    private PublicKey publicKey;

    /**
     * Non-empty publicKeyText wins and is turned into bytes with the platform default charset;
     * otherwise the asset's bytes are used. Either way they must be Base64 of an X.509 encoded
     * public key.
     */
    public RsaCipher(String publicKeyAsset, String publicKeyText) throws
            InvalidKeySpecException, NoSuchAlgorithmException {
        byte[] keyBytes = !TextUtils.isEmpty(publicKeyText) ? publicKeyText.getBytes() :
                AssetFileUtils.readFileBytes(publicKeyAsset);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(keyBytes,
                Base64.DEFAULT));

        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
    }

    /**
     * Runs the cipher in decrypt mode with the public key, recovering data encrypted with the
     * matching private key; the plaintext becomes a String in the platform default charset.
     */
    public String decrypt(String ciphertextBase64) throws BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, NoSuchAlgorithmException
            , InvalidKeyException {
        byte[] ciphertextBytes = null;

        try {
            // A Base64 decoding error is only logged, which leaves ciphertextBytes null when
            // doFinal runs below.
            ciphertextBytes = Base64.decode(ciphertextBase64.getBytes(StandardCharsets.UTF_8),
                    Base64.DEFAULT);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            LogUtils.printDebug("解码base64手机号_出错", " content = "+ciphertextBase64);
        }

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        byte[] plaintextBytes = cipher.doFinal(ciphertextBytes);
        return new String(plaintextBytes);
    }

    /**
     * PKCS#1 v1.5 padding limits input to the key size in bytes minus 11, e.g. 245 bytes for a
     * 2048-bit key, and larger input fails in doFinal; Base64.DEFAULT wraps its output with line
     * breaks.
     */
    public String encrypt(byte[] mobileBytes) throws BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] ciphertextBytes = cipher.doFinal(mobileBytes);
        return Base64.encodeToString(ciphertextBytes, Base64.DEFAULT);
    }

    public String encryptWithKey(byte[] mobileBytes, byte[] keyBytes)
            throws InvalidKeySpecException, NoSuchAlgorithmException, IllegalBlockSizeException,
            InvalidKeyException, NoSuchPaddingException, BadPaddingException {
        // Overwrites the instance key before encrypting, so this key stays in effect for every
        // later call on the object.
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64.decode(keyBytes,
                Base64.DEFAULT));

        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        publicKey = keyFactory.generatePublic(x509EncodedKeySpec);

        return encrypt(mobileBytes);
    }

    /**
     * Returns a new cipher already initialised for encryption with the current key, for callers
     * that feed the data in themselves.
     */
    public Cipher createEncryptCipher() throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher;
    }
}
