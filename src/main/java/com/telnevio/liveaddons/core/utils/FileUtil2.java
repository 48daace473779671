/*
 * Writes a byte array to a path, creating or overwriting the file; failures reach the caller as
 * IOException.
 */
package com.telnevio.liveaddons.core.utils;

import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil2 {
    public static void writeBytesToFile(String outFileName,byte[] bytes) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(outFileName);
        fileOutputStream.write(bytes);
        fileOutputStream.close();
    }
}
