package app.file;

import android.net.Uri;

import java.io.File;

public final class FileUriKt {
  // Returns a file Uri only for an existing file, otherwise null
  private static final Uri existingFileToUri(File file)
  {
    if (file != null && file.exists()) {
      return Uri.fromFile(file);
    }
    return null;
  }

  /**
   * Null for a null or non-existing file, so callers must check the result.
   */
  public static final Uri toUri(File file) {
    return existingFileToUri(file);
  }
}
