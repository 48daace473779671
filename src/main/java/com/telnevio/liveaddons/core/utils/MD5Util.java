/*
 * Computes MD5 digests as lowercase hex: of a string's UTF-8 bytes, either in full or as its
 * middle 16 characters, and of a file's contents read in chunks. The string methods return null on
 * failure. The file method returns "" for a null or missing file or a read error.
 */
package com.telnevio.liveaddons.core.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    private static final String TAG = "MD5Util";

    /**
     * md5 16位加密，取32位小写MD5的中间16位
     */
    public static String md5Half(String plainText) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes("UTF-8"));
            // Keeps hex characters 8 to 23 of the 32, the middle half.
            return toHex(md).substring(8, 24).toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * md5加密，加密后为32位小写
     */
    public static String md5(String plainText) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes("UTF-8"));
            // toHex yields 32 lowercase characters, two for each of the 16 digest bytes.
            return toHex(md);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 计算给定文件的MD5，返回String类型的MD5
     */
    public static String fileMd5(File file) {
        MessageDigest digest = null;
        RandomAccessFile raf = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            if(file == null)
                return "";
            if(!file.exists()) {
                return "";
            }
            raf = new RandomAccessFile(file, "r");
            // Reads up to 10 MiB per call and feeds only the len bytes actually read into the
            // digest, so a large file is never loaded whole.
            byte[] buffer = new byte[1024 * 1024 * 10];
            int len;
            while ((len = raf.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // 转为16进制字符串
            String md5 = new BigInteger(1, digest.digest()).toString(16);
            // 如果生成数字未满32位，需要前面补0
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }
            return md5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // Closing in finally also covers the early returns and the catch paths.
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 将摘要结果转换为十六进制字符串
     */
    private static String toHex(MessageDigest md) {
        StringBuilder digestHexStrBuilder = new StringBuilder();
        byte[] byteArray = md.digest();
        for (byte b : byteArray) {
            // Writes the high nibble, then the low one, each masked to 0..15, so every byte gives
            // exactly two characters; byte -1 gives "ff" because the mask removes sign extension.
            digestHexStrBuilder.append(Integer.toHexString((b>>4) & 0xf));
            digestHexStrBuilder.append(Integer.toHexString(b & 0xf));
        }
        return digestHexStrBuilder.toString();
    }
}
