/*
 * Computes lowercase hex MD5 digests of strings and byte arrays with one shared MessageDigest
 * created in the static initializer. md5Bytes synchronizes on it because update and digest must
 * run as an uninterrupted pair, and digest also resets it for the next call. If MD5 is unavailable
 * the field stays null and any hashing call throws a NullPointerException at the synchronized
 * block. Strings are hashed through getBytes() with the platform default charset.
 */
package com.belvodex.ths.base.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

	protected static char[] hexDigits =
    {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
        'c', 'd', 'e', 'f'
    };

    protected static MessageDigest messageDigest = null;
    static {
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ex) {
            LogUtils.logDebug(Md5Utils.class.getName() + 
                    "初始化失败，MessageDigest不支持MD5Util。");
            ex.printStackTrace();
        }
    }
    
    private Md5Utils()
    {
    }
    
    private static void appendHexByte(byte b, StringBuilder buf) 
    {
        // The byte is widened to int, then masked and shifted into a 0..15 index: 0xAB gives 'a'
        // then 'b', and -1 gives "ff".
        char c0 = hexDigits[(b & 0xf0) >> 4];
        char c1 = hexDigits[b & 0xf];
        buf.append(c0);
        buf.append(c1);
    }

    private static String toHex(byte[] bytes) 
    {
        return toHexRange(bytes, 0, bytes.length);
    }

    private static String toHexRange(byte[] bytes, int offset, int length) 
    {
        StringBuilder buf = new StringBuilder(length * 2);
        int endIndex = offset + length;
        for (int i = offset; i < endIndex; i++) {
            appendHexByte(bytes[i], buf);
        }
        return buf.toString();
    }

    public static boolean verifyMd5(String text, String md5Text)
    {
        // The comparison is case-sensitive, so md5Text must be lowercase hex; a null text throws.
        return (md5String(text).equals(md5Text));
    }

    public static String md5String(String text) 
    {
        return md5Bytes(text.getBytes());
    }

    public static String md5Bytes(byte[] data)
    {
        synchronized (messageDigest) {
            messageDigest.update(data);
            return toHex(messageDigest.digest());
        }
    }

	/**
	 * 对指定字符串进行多次MD5运算
	 * @param str 字符串
	 * @param times 次数，如果小于或等于0,则按1进行MD5运算
	 * @return 返回多次运算后的MD5值
	 */
    public static String md5Repeated(String str, int times) {
    	if(str == null) {
    		return null;
    	}
    	String result = str;
    	// Each round hashes the 32-character hex text of the previous round, not raw digest bytes:
    	// times 2 equals md5String(md5String(str)).
    	if(times <= 0) {
    		times = 1;
    	}
    	for(int i = 0; i < times; ++i) {
    		result = md5String(result);
    	}
    	return result;
    }
}
