/*
 * One-shot helpers that build a new RsaCipher for each call and return null instead of throwing,
 * both for null input and for any key or cipher error, which is only logged.
 */
package app.crypto;

import com.belvodex.ths.base.utils.LogUtils;

public class RsaUtils {
    public static String encrypt(String mobile, String publicKeyAsset, String publicKeyText) {
        if (mobile == null) {
            return null;
        }
        try {
            RsaCipher rsa = new RsaCipher(publicKeyAsset, publicKeyText);
            String encryptMobile = rsa.encrypt(mobile.getBytes());
            // Strips the line breaks that Base64.DEFAULT inserts, giving one-line ciphertext.
            return encryptMobile.replace("\n", "");
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    public static String decrypt(String mobile, String publicKeyAsset, String publicKeyText) {
        if (mobile == null) {
            return null;
        }
        try {
            RsaCipher rsa = new RsaCipher(publicKeyAsset, publicKeyText);
            return rsa.decrypt(mobile);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

}
