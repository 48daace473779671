/*
 * Hands AES work to a native library that is loaded once, when the class is first initialised.
 * Data goes to it as Base64 text, and its text result is returned as bytes; decrypt undoes each of
 * these steps in reverse order.
 */
package com.evtanix.securitylib.encryption;

import android.util.Base64;

/**
 * 加密方对称加密应用的native code处理
 * 不要混淆
 *
 */
public class Encrption_1_Native implements CryptoStrategy<byte[]>{

    static {
        System.loadLibrary("native-libAES");
    }

    private static final int VERSION = 1;

    @Override
    public byte[] encrypt(byte[] data, byte[] key) {
        if(data == null || key == null)
            return null;

        //将原始待加密数据转换为base64字符串, 然后再调用native的AES加密模块加密, 最后转换为byte[]返回
        return encryptNa(Base64.encodeToString(data, Base64.DEFAULT), key).getBytes();
    }

    @Override
    public byte[] decrypt(byte[] data, byte[] key) {
        if(data == null || key == null)
            return null;

        //将原始待解密数据转为字符串, 然后再调用native的AES解密模块生成base64字符串, 最后decode成byte[]之后返回
        return Base64.decode(decryptNa(new String(data), key), Base64.DEFAULT);
    }

    @Override
    public int getVersion() {
        return VERSION;
    }

    /**
     * SecurityKeys.encryptString and decryptString call these directly and skip the Base64 step,
     * so their output does not interchange with encrypt and decrypt.
     */
    public native String encryptNa(String value, byte[] key);
    public native String decryptNa(String value, byte[] key);

}
