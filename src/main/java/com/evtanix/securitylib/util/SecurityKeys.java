/*
 * Builds, caches and applies symmetric keys for one process-wide instance. getInstance runs
 * initKey until a key exists; the entry points then pass that key to a fresh cipher chosen by
 * selectCipher. The main key comes from a random value stored encrypted through KeyStoreUtil and
 * SafeFileManager, or from the device-based legacy key below API 19, and is then hashed with MD5
 * into hex. With the phone-state permission, two device-derived keys are also built for fallbacks
 * and older data. The hex helpers used by AesCipher live here too.
 */
package com.evtanix.securitylib.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.evtanix.securitylib.encryption.AesCipher;
import com.evtanix.securitylib.encryption.CryptoStrategy;
import com.evtanix.securitylib.encryption.Encrption_1_Native;
import com.evtanix.securitylib.SafeFileManager;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 单例模块，负责密钥的生成和传送处理
 *
 *
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class SecurityKeys {

    /** Java实现版本 */
    private static final int MODE_JAVA = 0;
    /** Native实现版本 */
    private static final int MODE_NATIVE = 1;
    /** 备用Native实现模式 */
    private static final int MODE_NATIVE_ALT = MODE_NATIVE;

    /** 支持的加解密模式 */
    private static List<Integer> supportedModes = new ArrayList<>(2);

    static {
        supportedModes.add(MODE_JAVA);
        supportedModes.add(MODE_NATIVE);
    }

    // After initKey this holds 32 uppercase hex bytes of an MD5 digest. If derivation failed it
    // stays null, and the next getInstance tries again.
    private volatile byte[] key;
    private volatile byte[] keyDigest;
    // Both device-derived keys stay null unless READ_PHONE_STATE was granted when initKey ran.
    private volatile byte[] legacyKey;//1.0使用的完整密钥
    private volatile byte[] deviceKey;//1.0.1中使用的密钥

    /**
     * 选择加解密使用的版本
     * @return: 加解密模块
     */
    private CryptoStrategy<byte[]> selectCipher(int keyMode){
        // Any mode other than MODE_JAVA, unknown values included, yields the native cipher;
        // MODE_NATIVE_ALT has the same value as MODE_NATIVE.
        switch (keyMode){
            case MODE_JAVA:
                return new AesCipher();
            case MODE_NATIVE_ALT:
            default:
                return new Encrption_1_Native();
        }
    }

    /**
     * 获取安全密钥单例
     * @return: 安全密钥的实例对象
     */
    public static synchronized SecurityKeys getInstance(Context context){
        // The class lock serialises first-time setup, so concurrent first callers cannot each
        // create and store a different random key.
        return SingletonHolder.INSTANCE.initKey(context);
    }

    /**
     * 生成安全线程中使用密钥
     * 如果有权限则生成多版本，否则只生成最新版
     * @param context: 上下文
     * @return: 当前单例
     */
    private SecurityKeys initKey(Context context) {
        // Once a key exists the context is ignored, so the first successful call fixes the key for
        // the process.
        if(this.key != null){
            return this;
        }

        // Without this permission there is no deviceKey fallback, and below API 19 there is no key
        // at all.
        if(PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)){
            buildLegacyKey(context);
            buildDeviceKey(context);
        }
        //4.4及以上使用随机密钥，加密后保存在安全文件中
        if(Build.VERSION.SDK_INT >= 19) {
            String key_prefix = "HEXIN_AES_" + context.getApplicationInfo().packageName;
            File file = new File(context.getFilesDir(), ".comHexinSecurityLibAes");
            if(file.exists()){
                key = SafeFileManager.getInstance().getFileBuffer(context, ".comHexinSecurityLibAes");
            }
            // A missing file, or a read that gave null, creates a new key. Otherwise the stored
            // hex is decoded and decrypted, and the alias built from the package name must match
            // the one used when the file was written.
            if(key == null){
                // A fresh UUID gives 36 text bytes; only its encrypted, hex-encoded form is
                // stored, while the plain bytes stay in key for hashing.
                key = UUID.randomUUID().toString().getBytes();
                SafeFileManager.getInstance().saveFileBuffer(context, SecurityKeys.toHexBytes(KeyStoreUtil.getInstance().encrypt(context, key_prefix, key)), ".comHexinSecurityLibAes");
            }else {
                //解密
                key = KeyStoreUtil.getInstance().decrypt(context, key_prefix, SecurityKeys.fromHexBytes(key));
            }
        }else {
            //4.4以下，使用1.0模式的密钥
            key = legacyKey;
        }

        // Hashing comes after both branches, so the file keeps the value before hashing and every
        // start derives the same 32-byte hex key from it. A null key makes update throw
        // NullPointerException, which is caught and leaves key null.
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(key);
            key =  SecurityKeys.toHexBytes(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NullPointerException e){
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }

        return this;
    }

    /**
     * 使用1.0的生成密钥方式，生成数据列表的对称加密密钥
     * @param context: 上下文
     */
    private void buildLegacyKey(Context context){
        // Concatenates the device ID, the package name and a fixed suffix; a null device ID
        // contributes the text "null" through string concatenation.
        legacyKey = (SystemFileUtils.getDeviceId(context) + context.getApplicationInfo().packageName + "KEY_SALT_PLACEHOLDER").getBytes();
    }

    /**
     * 使用1.0.1的生成密钥方式，生成文件列表的对称加密密钥
     * @param context: 上下文
     */
    private void buildDeviceKey(Context context){
        if(deviceKey != null){
            return;
        }
        String str = SystemFileUtils.getDeviceId(context) + context.getApplicationInfo().packageName;
        try {
            byte[] tmp = str.getBytes();
            MessageDigest md = null;
            md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(tmp);
            byte[] b = md.digest();
            StringBuilder ret = new StringBuilder();
            for (byte aB : b) {
                // Each digest byte becomes two uppercase hex digits, so the 16-byte MD5 gives a
                // 32-byte key of the same shape that toHexBytes produces.
                ret.append(String.format("%02x", aB).toUpperCase());
            }
            deviceKey = ret.toString().getBytes();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.log("AESUtils", "init 1.0.1 key error!");
            LogUtil.logException(e);
        }
    }

    /**
     * 字节不变换格式，编码后长度翻倍
     *
     * @param value 需要编码的值
     * @return 编码后的值
     */
    public static byte[] toHexBytes(byte[] value) {
        if (value == null) {
            return new byte[0];
        }

        StringBuffer buffer = new StringBuffer();
        for (byte b : value) {
            // Masking with 0xFF keeps negative bytes positive, so -1 gives "ff" rather than
            // "ffffffff". A single digit gets a leading zero, so {0x0A, (byte)0xFF} encodes as
            // "0AFF". Null input gives an empty array.
            String token = Integer.toHexString(b & 0xFF);
            token = token.length() == 1 ? "0" + token : token;
            buffer.append(token.toUpperCase());
        }

        return buffer.toString().getBytes();
    }

    /**
     * 字节恢复原长度
     *
     * @param value 需要解码的值
     * @return 解码后的值
     */
    public static byte[] fromHexBytes(byte[] value) {
        // Null input gives an empty array, but empty input gives null.
        if (value == null) {
            return new byte[0];
        }

        String srcStr = new String(value);
        if (srcStr.length() < 1) {
            return null;
        }

        // Two characters make one byte, so "0AFF" decodes to {10, -1} and an odd trailing
        // character is dropped. A non-hex character throws NumberFormatException, which is not
        // caught here.
        byte[] array = new byte[srcStr.length() / 2];
        for (int i = 0; i < array.length; i++) {
            int hb = Integer.parseInt(srcStr.substring(i * 2, i * 2 + 1), 16);
            int lb = Integer.parseInt(srcStr.substring(i * 2 + 1, i * 2 + 2), 16);
            array[i] = (byte) (hb * 16 + lb);
        }

        return array;
    }

    //------------------------------------------------方法调用入口----------------------------------------//
    /**
     * 使用Native代理解密函数进行解密
     * @param data: 待解密数据
     * @return: 数据解密后的结果
     */
    public byte[] decryptNative(byte[] data){
        return ((Encrption_1_Native)selectCipher(MODE_NATIVE)).decrypt(data, key);
    }

    /**
     * 使用Native代理解密函数进行解密
     * @param data: 待解密的字符串
     * @return: 数据解密后的结果
     */
    public String decryptString(String data){
        if(key == null || data == null)
            return null;

        // Passes the string to native code without the Base64 step that decryptNative uses, so it
        // only reverses the output of encryptString.
        return ((Encrption_1_Native)selectCipher(MODE_NATIVE)).decryptNa(data, key);
    }

    /**
     * 使用Native代理的加密方法进行加密
     * @param data: 待加密的数据
     * @return: 加密后的数据
     */
    public byte[] encryptNative(byte[] data){
        return ((Encrption_1_Native)selectCipher(MODE_NATIVE)).encrypt(data, key);
    }

    /**
     * 使用Native代理的加密方法进行加密
     * @param data: 待加密的数据
     * @return: 加密后的数据
     */
    public String encryptString(String data){
        if(key == null || data == null)
            return null;

        return ((Encrption_1_Native)selectCipher(MODE_NATIVE)).encryptNa(data, key);
    }

    /**
     * 使用Java实现解密，如果失败则使用1.0.1版本的密钥再试一次
     * @param data: 待解密的数据
     * @return: 解密后的数据
     */
    public byte[] decryptWithFallback(byte[] data){
        // The main key is tried first. A failure under it returns null, which triggers one retry
        // with deviceKey.
        CryptoStrategy<byte[]> cipher = getDefaultCipher();
        if(cipher == null)
            return null;

        byte[] out = cipher.decrypt(data, key);
        if(out != null){
            return out;
        }
        //使用备用版本的key进行解密
        if(deviceKey != null){
            return cipher.decrypt(data, deviceKey);
        }

        return null;
    }

    /**
     * 使用Java实现的AES加密算法进行加密
     * 如果失败则使用备用版本的密钥进行加密
     * @param data: 待加密的数据
     * @return: 加密后的数据
     */
    public byte[] encryptWithFallback(byte[] data){
        CryptoStrategy<byte[]> cipher = getDefaultCipher();
        if(cipher == null)
            return null;

        // A null main key makes encrypt return null, so the data is encrypted with deviceKey
        // instead; decryptWithFallback reverses this by trying the same two keys in the same
        // order.
        byte[] out = cipher.encrypt(data, key);
        if(out != null){
            return out;
        }
        if(deviceKey != null){
            return cipher.encrypt(data, deviceKey);
        }

        return null;
    }

    /**
     * 获取1.0版本的密钥md5摘要
     * @return: 1.0版本的密钥md5摘要
     */
    public byte[] getLegacyKeyDigest(){
        // Below API 19 this digest equals key, since both are the MD5 hex of legacyKey.
        if(keyDigest != null){
            return keyDigest;
        }

        if(legacyKey == null){
            return null;
        }

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(legacyKey);
            keyDigest =  SecurityKeys.toHexBytes(md5.digest());
            return keyDigest;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NullPointerException e){
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取Java实现的加解密模块
     * @return: Java实现的加解密模块
     */
    public CryptoStrategy<byte []> getDefaultCipher(){
        return selectCipher(MODE_JAVA);
    }

    /**
     * 获取native实现的加解密模块
     * @return: native实现的加解密模块
     */
    public CryptoStrategy<byte[]> getNativeCipher(){
        return selectCipher(MODE_NATIVE);
    }

    /**
     * 使用Java实现和1.0.1版本的密钥进行解密
     * @param data: 待解密的数据
     * @return: 解密后的数据
     */
    public byte[] decryptWithDeviceKey(byte[] data){
        CryptoStrategy<byte[]> cipher = getDefaultCipher();
        if(cipher == null)
            return null;

        //使用备用版本的key进行解密
        if(deviceKey != null){
            return cipher.decrypt(data, deviceKey);
        }

        return null;
    }

    /**
     * 使用Java实现的AES加密算法和1.0.1版本的密钥进行加密
     * @param data: 待加密的数据
     * @return: 加密后的数据
     */
    public byte[] encryptWithDeviceKey(byte[] data){
        CryptoStrategy<byte[]> cipher = getDefaultCipher();
        if(cipher == null)
            return null;
        if(deviceKey != null){
            return cipher.encrypt(data, deviceKey);
        }

        return null;
    }
    //------------------------------------------------方法调用入口结束-------------------------------------//

    //------------------------------------------------内部单例工具类---------------------------------------//
    private static class SingletonHolder{
        protected static SecurityKeys INSTANCE  = new SecurityKeys();
    }
    //------------------------------------------------内部单例工具类结束------------------------------------//

}
