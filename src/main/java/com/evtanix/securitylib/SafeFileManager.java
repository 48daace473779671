/*
 * Stores small files in the app's internal storage under names made by encrypting the logical file
 * name with SecurityKeys, and moves data kept under older naming and encryption schemes into the
 * current one. saveFileSafely writes a native-encrypted copy and, when a legacy key digest is
 * available, a second copy encrypted with that digest. getFileSafely first looks for a plaintext
 * file, internal or external; if it finds one, it re-saves the data encrypted and deletes the
 * plain copies. Otherwise it tries the native, fallback, compat and device-key schemes in that
 * order, stopping at the first non-null result, and rewrites data found by the fallback or
 * device-key schemes through saveFileSafely. deleteFileSafely removes the plain name and each
 * encrypted variant, and one shared instance is created lazily by a nested holder class.
 */
package com.evtanix.securitylib;

import android.content.Context;
import android.text.TextUtils;

import com.evtanix.securitylib.util.LogUtil;
import com.evtanix.securitylib.util.SecurityKeys;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SafeFileManager {

    private static final String APP_DIR = "hexin";
    private static final String PASSPORT_DIR = "passport";
    private static final String TAG = "SafeFileManager";

    /**
     * The JVM initializes SingletonHolder, and so creates the instance, only when getInstance
     * first reads the field, and class initialization runs once.
     */
    private static class SingletonHolder {
        protected static SafeFileManager instance = new SafeFileManager();
    }

    private SafeFileManager() {
    }

    /**
     * Turns a caller path into a bare file name: null, blank or a lone separator becomes an empty
     * string, and one leading separator is stripped, so " /a.dat " becomes "a.dat" and "//a"
     * becomes "/a".
     */
    private String nomallizePath(String path) {
        if (path == null) {
            return "";
        }
        path = path.trim();
        if (path.isEmpty() || File.separator.equals(path)) {
            return "";
        }
        return path.startsWith(File.separator) ? path.substring(1) : path;
    }

    public static SafeFileManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 从内部存储中读取文件
     */
    private InputStream openInputStream(Context context, String path) {
    	// Returns null instead of throwing when context is null, the name normalizes to empty, or
    	// the file is missing; getFileBuffer treats null as "no such file".
    	path = nomallizePath(path);
        if (context != null && !path.isEmpty()) {
            try {
                return context.openFileInput(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 从内部存储中删除文件
     */

    public void deleteFileSafely(Context context, String path) {
        // The plain name is deleted first, outside the try, so it is removed even if a later key
        // or encryption step throws.
        context.deleteFile(path);

        SecurityKeys secKey = SecurityKeys.getInstance(context);

        try {

            // 不用去判断大版本号。只要存在，就分别删除两个版本。
            context.deleteFile(new String(secKey.encryptNative(path.getBytes())));

            // Each name below matches a lookup in getFileSafely; the digest and device-key names
            // are skipped when null, and an exception from any step cancels the deletions after
            // it.
            byte[] digest = secKey.getLegacyKeyDigest();
            if (digest != null) {
                context.deleteFile(new String((byte[]) secKey.getNativeCipher().encrypt(path.getBytes(), digest)));
            }
            context.deleteFile(new String(secKey.encryptWithFallback(path.getBytes())));

            byte[] name = secKey.encryptWithDeviceKey(path.getBytes());
            if (name != null)
                context.deleteFile(new String(name));

        } catch (Exception e) {
            LogUtil.log(TAG, "deleteFileSafely: error");
        }
    }

    /**
     * Reads a whole internal-storage file in one read call, with the array sized by available();
     * the finally block closes the stream after success and after the early null return in the
     * catch.
     */
    public byte[] getFileBuffer(Context context, String path) {
        LogUtil.log(TAG, "getFileBuffer: start name" + path);
        InputStream is = openInputStream(context, path);
        byte[] result = null;
        if (is != null) {
            try {
                LogUtil.log(TAG, "getFileBuffer: start read");
                result = new byte[is.available()];
                is.read(result);
            } catch (IOException e) {
                LogUtil.log(TAG, "getFileBuffer: read error");
                e.printStackTrace();
                return null;
            } finally {
                LogUtil.log(TAG, "getFileBuffer: read over");
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogUtil.log(TAG, "getFileBuffer: inputstream is null");
            return null;
        }
        return result;
    }

    /**
     * Same read as getFileBuffer but for any File, such as the external copy in getFileSafely; a
     * missing file raises FileNotFoundException, which is an IOException, so the result is null.
     */
    public byte[] readFileBuffer(File file) {
        LogUtil.log(TAG, "getFileBuffer: start name" + file.getName());
        byte[] result = null;

        FileInputStream fis = null;
        try {
            LogUtil.log(TAG, "getFileBuffer: start read");
            fis = new FileInputStream(file);
            result = new byte[fis.available()];
            fis.read(result);
        } catch (IOException e) {
            LogUtil.log(TAG, "getFileBuffer: read error");
            e.printStackTrace();
            return null;
        } finally {
            LogUtil.log(TAG, "getFileBuffer: read over");
            try {
                // fis stays null when the constructor throws, so close is called only on a stream
                // that was opened.
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Returns the decrypted contents for the logical name, or null when no source yields data;
     * sdcardPassportPath is joined to name by plain concatenation, so it must end with a
     * separator.
     */
    public byte[] getFileSafely(Context context, String sdcardPassportPath, String name) {
        LogUtil.log(TAG, "getFileSafely: start");
        File originFile = new File(context.getFilesDir(), name);
        byte[] result = null;
        // A plain file in internal storage takes priority over the external copy.
        if (originFile.exists()) {// 读取旧文件
            LogUtil.log(TAG, "getFileSafely: read origin");
            result = getFileBuffer(context, name);
        }
        File sdcardFile = new File(sdcardPassportPath + name);
        if (!TextUtils.isEmpty(sdcardPassportPath) && sdcardFile.exists()) {
            LogUtil.log(TAG, "getFileSafely: delete sdcard");
            // The external file is read only when the internal plain file gave nothing; an empty
            // array counts as nothing.
            if (result == null || result.length <= 0) {
                LogUtil.log(TAG, "getFileSafely:  sdcard only");
                result = readFileBuffer(sdcardFile);
            }
        }

        // Found plaintext is migrated: the internal plain file is deleted only when saveFileSafely
        // returns true, but the external file is deleted whether the save succeeded or not.
        if (result != null && result.length > 0) {
            LogUtil.log(TAG, "getFileSafely: read origin success");
            if (saveFileSafely(context, result, name) && originFile.exists()) {
                originFile.delete();
            }
            if (sdcardFile.exists()) {
                sdcardFile.delete();
            }
        } else {

            // No plaintext was found, so the encrypted schemes are tried in turn, each one only
            // while result is still null.
            LogUtil.log(TAG, "getFileSafely: read safe file");
            SecurityKeys securityKeys = SecurityKeys.getInstance(context);
            byte[] encryptName = securityKeys.encryptNative(name.getBytes());

            if (encryptName != null) {
                LogUtil.log(TAG, "Version 1 Native");
                // The native scheme encrypts both the stored file name and its contents with the
                // native cipher.
                result = securityKeys.decryptNative(getFileBuffer(context, new String(encryptName)));

                // After a native read succeeds, the copy under the legacy digest is rewritten if
                // it is absent, so both files that saveFileSafely writes exist again.
                if (result != null) {
                    byte [] deviceEncryptKey = securityKeys.getLegacyKeyDigest();
                    if (deviceEncryptKey!=null) {
                        byte[] deviceAdaptFileName = (byte[]) securityKeys.getNativeCipher().encrypt(name.getBytes(), deviceEncryptKey);
                        if(deviceAdaptFileName!=null){
                            File testFile = new File(context.getFilesDir(), new String(deviceAdaptFileName));
                            if (!testFile.exists()) {//没有该文件则保存一份
                                LogUtil.log(TAG, "save compat file for encrypt:" + testFile.getName());
                                saveFileBuffer(context,(byte[])securityKeys.getNativeCipher().encrypt(result, deviceEncryptKey), new String(deviceAdaptFileName));
                            }
                        }
                    }
                }
            }

            if (result == null) {
                LogUtil.log(TAG, "Version 0 Java， safe key");
                byte[] encryptFallBackName = securityKeys.encryptWithFallback(name.getBytes());

                if (encryptFallBackName != null) {
                    result = getFileBuffer(context, new String(encryptFallBackName));
                    result = securityKeys.decryptWithFallback(result);

                    if (result != null) {
                        // Data read with an older scheme is rewritten in the current form, and the
                        // old file is deleted once that rewrite succeeds. The compat branch below
                        // does no such rewrite.
                        File delFile = new File(context.getFilesDir(), new String(encryptFallBackName));
                        if (saveFileSafely(context, result, name) && delFile.exists()) {
                            delFile.delete();
                        }
                    }
                }
            }

            if (result == null) {
                // The compat copy is read only when the native and fallback lookups both returned
                // null.
                byte [] deviceEncryptKey = securityKeys.getLegacyKeyDigest();
                if (deviceEncryptKey != null) {
                    LogUtil.log(TAG, "Version 1 Compat");

                    byte[] compatName = (byte[]) securityKeys.getNativeCipher().encrypt(name.getBytes(), deviceEncryptKey);
                    if (compatName != null) {
                        LogUtil.log(TAG, "get compat file while other null");
                        result = getFileBuffer(context, new String(compatName));
                        result = (byte[]) securityKeys.getNativeCipher().decrypt(result, deviceEncryptKey);
                    }
                }
            }

            if (result == null) {
                LogUtil.log(TAG, "Version 0 Java， unsafe key");
                // The device-key file is the last source tried; recovered data is moved to the
                // native scheme the same way as fallback data.
                byte[] encryptUnsafeName = securityKeys.encryptWithDeviceKey(name.getBytes());
                if (encryptUnsafeName != null) {
                    result = getFileBuffer(context, new String(encryptUnsafeName));
                    result = securityKeys.decryptWithDeviceKey(result);

                    if (result != null) {
                        File delFile = new File(context.getFilesDir(), new String(encryptUnsafeName));
                        if (saveFileSafely(context, result, name) && delFile.exists()) {
                            delFile.delete();
                        }
                    }

                }
            }

        }
        if (LogUtil.DEBUG) {
            if (result == null) {
                LogUtil.log(TAG, "getFileSafely: result null");
            } else {
                LogUtil.log(TAG, "getFileSafely: result length:" + result.length);
            }
        }
        return result;
    }

    /**
     * openFileOutput in private mode replaces or creates the file, so a null buffer leaves an
     * empty file; errors are only logged, so callers must check the file afterwards.
     */
    public void saveFileBuffer(Context context, byte[] buffer, String path) {
        // 写数据
        LogUtil.log(TAG, "saveFileBuffer: start name:" + path);
        OutputStream os = null;
        try {
            os = context.openFileOutput(path, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (os != null && buffer != null) {
            try {
                LogUtil.log(TAG, "saveFileBuffer: start write");
                os.write(buffer);
                os.flush();
            } catch (IOException e) {
                LogUtil.log(TAG, "saveFileBuffer: write error");
                e.printStackTrace();
            } finally {
                LogUtil.log(TAG, "saveFileBuffer: write over");
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogUtil.log(TAG, "saveFileBuffer: outputstream is null");
        }
    }

    /**
     * Returns false when no native name can be made, in which case the data is saved under the
     * plain name, or when the encrypted file was not written in full.
     */
    public boolean saveFileSafely(Context context, byte[] buffer, String path) {
        LogUtil.log(TAG, "saveFileSafely: start");
        if (LogUtil.DEBUG) {
            if (buffer == null) {
                LogUtil.log(TAG, "saveFileSafely: data null");
            } else {
                LogUtil.log(TAG, "saveFileSafely: data length:" + buffer.length);
            }
        }
        SecurityKeys secKey = SecurityKeys.getInstance(context);

        // When no encrypted name can be made, the plain-name save below still happens, and the
        // false result tells getFileSafely not to delete the plain source.
        byte[] nativeEncryptName = secKey.encryptNative(path.getBytes());
        if (nativeEncryptName == null) {
            // 无法生成加密文件名时按原名保存
            saveFileBuffer(context, buffer, path);
            return false;
        } else {
            String newName = new String(nativeEncryptName);
            context.deleteFile(newName);
            byte[] encrypted = secKey.encryptNative(buffer);
            saveFileBuffer(context, encrypted, newName);
            // Checks the write by comparing the file's length with the ciphertext length, because
            // saveFileBuffer reports no errors; for example, a 48-byte ciphertext and a 0-byte
            // file return false before the compat copy is written.
            if (encrypted == null || new File(context.getFilesDir(), newName).length() != encrypted.length) {
                return false;
            }

            // The compat copy is best-effort: whether or not it is written, the method returns
            // true.
            byte[] deviceEncryptKey = secKey.getLegacyKeyDigest();
            if (deviceEncryptKey != null) {// 兼容方案：用设备密钥再保存一份加密的文件
                byte[] deviceEncryptName = (byte[]) secKey.getNativeCipher().encrypt(path.getBytes(), deviceEncryptKey);
                if (deviceEncryptName != null) {
                    String deviceAdaptFileName = new String(deviceEncryptName);
                    context.deleteFile(deviceAdaptFileName);
                    LogUtil.log(TAG, "save new compat file:" + deviceAdaptFileName);
                    saveFileBuffer(context, (byte[]) secKey.getNativeCipher().encrypt(buffer, deviceEncryptKey), deviceAdaptFileName);
                }
            }
        }
        return true;
    }
}
