/*
 * Opens named files for reading, looking first in the app's private file storage and then in its
 * bundled assets, and can read a whole file into a byte array. readFileBytes goes through
 * openInputStreamFromApp, which takes the application context from BaseApplication, while
 * openInputStream does the same lookup with a caller-supplied Context. A file that cannot be found
 * or opened comes back as a null result rather than an exception, with some errors logged along
 * the way.
 */
package app.crypto;

import android.content.Context;

import com.belvodex.ths.base.BaseApplication;
import com.belvodex.ths.base.utils.LogUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AssetFileUtils {
    /**
     * Asset and private-file names are relative, so one leading slash is removed: "/cfg/key.pem"
     * becomes "cfg/key.pem", while "//x" only becomes "/x".
     */
    private static String stripLeadingSlash(String fileName) {
        if (fileName.startsWith("/")) {
            fileName = fileName.substring(1);
        }
        return fileName;
    }

    /**
     * Returns null when the file cannot be opened, when available() reports zero bytes, or when
     * reading throws; once opened, the stream is closed on every path.
     */
    public static byte[] readFileBytes(String fileName) {
        byte[] fileBytes;
        InputStream inputStream = openInputStreamFromApp(fileName);
        if (inputStream == null) {
            return null;
        }

        try {
            int bytesAvailable = inputStream.available();
            if (bytesAvailable == 0) {
                return null;
            }

            // The buffer is sized from available() and filled by a single read call.
            fileBytes = new byte[bytesAvailable];
            inputStream.read(fileBytes);
        } catch (IOException e) {
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }

        return fileBytes;
    }

    /**
     * A missing asset returns null silently, while other I/O errors are logged first; the caller
     * owns a returned stream and must close it.
     */
    public static InputStream openAsset(Context context, String fileName) {
        InputStream inputStream;
        try {
            inputStream = context.getAssets().open(fileName);
        } catch (FileNotFoundException ignored) {
            inputStream = null;
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            inputStream = null;
        }
        return inputStream;
    }

    /**
     * Same lookup as openAsset, but through the application context from BaseApplication.
     */
    public static InputStream openAssetFromApp(String fileName) {
        InputStream inputStream;
        try {
            inputStream = BaseApplication.getApplication().getAssets().open(fileName);
        } catch (FileNotFoundException ignored) {
            inputStream = null;
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            inputStream = null;
        }
        return inputStream;
    }

    /**
     * A private file shadows an asset of the same name, and a null context returns null without
     * trying either location.
     */
    public static InputStream openInputStream(Context context, String fileName) {
        final String _fileName = stripLeadingSlash(fileName);
        InputStream inputStream = null;
        if (context != null) {
            try {
                // openFileInput rejects names containing a path separator with
                // IllegalArgumentException, so nested names like "a/b" reach the asset lookup in
                // the branch below.
                inputStream = context.openFileInput(_fileName);
            } catch (FileNotFoundException fileNotFoundEx) {
                // try open asset
                inputStream = openAsset(context, _fileName);
            } catch (IllegalArgumentException argEx) {
                // try open asset
                try {
                    // In this branch a missing asset is logged, unlike in openAsset, where it is
                    // ignored.
                    inputStream = context.getAssets().open(_fileName);
                } catch (FileNotFoundException notFoundEx) {
                    LogUtils.printStackTrace(notFoundEx);
                } catch (IOException ioEx) {
                    LogUtils.printStackTrace(ioEx);
                }
            } catch (Exception e) {
                // Any other failure from openFileInput is printed and the method returns null.
                e.printStackTrace();
            }
        }
        return inputStream;
    }

    /**
     * Mirrors openInputStream with the application context; if BaseApplication returns no
     * application, null is returned.
     */
    public static InputStream openInputStreamFromApp(String fileName) {
        Context context = BaseApplication.getApplication();
        final String _fileName = stripLeadingSlash(fileName);
        InputStream inputStream = null;
        if (context != null) {
            try {
                inputStream = context.openFileInput(_fileName);
            } catch (FileNotFoundException fileNotFoundEx) {
                // try open asset
                inputStream = openAssetFromApp(_fileName);
            } catch (IllegalArgumentException argEx) {
                // try open asset
                try {
                    inputStream = context.getAssets().open(_fileName);
                } catch (FileNotFoundException notFoundEx) {
                    LogUtils.printStackTrace(notFoundEx);
                } catch (IOException ioEx) {
                    LogUtils.printStackTrace(ioEx);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return inputStream;
    }
}
