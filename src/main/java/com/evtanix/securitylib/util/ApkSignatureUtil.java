/*
 * Produces lowercase hex fingerprints of signing certificates and checks the running app's SHA-1
 * against a fixed value. It reads the running app's certificate through the package manager, and
 * an APK file's certificate from the signature on its AndroidManifest.xml jar entry. bytesToHex is
 * the encoder behind every string result. Caught failures become an empty string or null instead
 * of exceptions, so an empty result means the fingerprint could not be read.
 */
package com.evtanix.securitylib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ApkSignatureUtil {
    private static final String SHA1_ALGORITHM = "SHA-1";
    private static final String MANIFEST_ENTRY_NAME = "AndroidManifest.xml";

    /**
     * Writes two lowercase hex digits per byte, high nibble first, so the result is twice the
     * input length; an empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; ++i) {
            byte b = bytes[i];
            // Masking with 15 after the shift removes the sign bits of a negative byte. For
            // example, -93 (0xA3) shifts to 0xFA, masks to 10 and maps via 10 + 97 - 10 to 'a',
            // while its low nibble 3 maps via 3 + 48 to '3'.
            int nibble = b >> 4 & 15;
            hexChars[i * 2] = (char) ((nibble >= 10 ? nibble + 97 - 10 : nibble + 48));
            nibble = b & 15;
            hexChars[i * 2 + 1] = (char) ((nibble >= 10 ? nibble + 97 - 10 : nibble + 48));

        }
        return new String(hexChars);
    }

    // 验证当前应用签名sha1是否与预期值一致
    public static boolean isSignatureValid(final Context context) {
        // An empty result from a failed lookup never equals this value, so any failure counts as
        // an invalid signature.
        String hex = "77f14aeabb5620a3b98bc0008dc4e4650ec61f35";
        if (hex.equals(getSignatureSha1(context))) {
            return true;
        }
        return false;
    }

    /**
     * Null for a null context or a null or missing file; otherwise the package manager's parse of
     * the archive, which is null when the file cannot be parsed.
     */
    public static PackageInfo getApkPackageInfo(final Context context, final File apkFile) {
        PackageInfo packageInfo = null;
        if (apkFile != null && apkFile.exists() && context != null) {
            packageInfo = context.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 16512);
        }
        return packageInfo;
    }

    /**
     * @param pathName apk路径
     * @return manifest证书16进制字符串
     */
    public static String getManifestCertHex(final File pathName) {
        String hex = "";
        if (pathName != null && pathName.exists()) {
            byte[] certBytes = readManifestCertBytes(pathName);
            if (certBytes != null) {
                hex = bytesToHex(certBytes);
            }
        }
        return hex;
    }

    /**
     * @param pathName apk路径
     * @return manifest证书sha1摘要
     */
    public static String getSha1Digest(final File pathName) {
        String digest = "";
        if (pathName != null && pathName.exists()) {
            // Hashes the raw certificate bytes, not the hex string that getManifestCertHex
            // returns.
            byte[] certBytes = readManifestCertBytes(pathName);
            if (certBytes != null) {
                try {
                    MessageDigest sha1Digest = MessageDigest.getInstance(SHA1_ALGORITHM);
                    sha1Digest.update(certBytes);
                    byte[] digerstResult = sha1Digest.digest();
                    digest = bytesToHex(digerstResult);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
        }
        return digest;
    }

    /**
     * @param pathName apk路径
     * @return manifest文件证书数据
     */
    private static byte[] readManifestCertBytes(final File pathName) {
        JarFile jarFile = null;
        try {
            // The default JarFile constructor verifies signatures, which is what makes entry
            // certificates available at all.
            jarFile = new JarFile(pathName);
            JarEntry manifestJarEntry = jarFile.getJarEntry(MANIFEST_ENTRY_NAME);
            if (manifestJarEntry == null) {
                return null;
            }
            InputStream manifestInputStream = jarFile.getInputStream(manifestJarEntry);
            if (manifestInputStream == null) {
                return null;
            }
            // 证书只有在条目被完整读取后才可用
            byte[] tmpBuffer = new byte[4096];
            // Only the side effect of reading to the end matters; the buffer contents are
            // discarded.
            while (manifestInputStream.read(tmpBuffer, 0, tmpBuffer.length) != -1) {
            }
            // Only the first certificate is returned; null or empty means an unsigned entry, and
            // the method falls through to null.
            Certificate[] certificates = manifestJarEntry.getCertificates();
            if (certificates != null && certificates.length > 0) {
                return certificates[0].getEncoded();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        } finally {
            // Runs on the early null returns too, so the jar is closed on every exit.
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 获取当前环境签名sha1
     */
    public static String getSignatureSha1(final Context context) {
        String sign = "";
        if (null == context) {// 如果为null则停止执行
            return sign;
        }
        // 获取签名sha1
        try {
            // 获取指定包名的程序的相关信息
            PackageInfo info = PrivacyProxy.getPackageInfo(context.getPackageManager(), context.getPackageName(), PackageManager.GET_SIGNATURES);
            // If info or its signatures array is null, the NullPointerException caught below
            // leaves the result empty.
            Signature[] signs = info.signatures;
            Signature sign1 = signs[0];
            // 证书工厂类
            CertificateFactory certFactory = CertificateFactory
                    .getInstance("X.509");
            // 获取证书对象
            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(sign1.toByteArray()));

            // SHA-1 over the certificate's DER encoding, the same kind of value getSha1Digest
            // computes from an APK file.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");

            messageDigest.update(cert.getEncoded());

            sign = ApkSignatureUtil.bytesToHex(messageDigest.digest());

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return sign;
    }
}
