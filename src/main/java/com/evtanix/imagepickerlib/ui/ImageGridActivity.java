/*
 * Starts the system gallery as soon as it is created and does its work in onActivityResult. A
 * chosen content uri is copied into the app cache, and only a successful copy counts as a pick. A
 * cancel, missing data or a failed copy all end as RESULT_CANCELED. The screen has no layout of
 * its own and always finishes once the gallery returns.
 */
package com.evtanix.imagepickerlib.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.evtanix.imagepickerlib.ImagePicker;
import com.evtanix.imagepickerlib.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The picking screen: lets the system gallery pick an image, copies it to a local file, adds it to
 * ImagePicker's selection and returns RESULT_OK with the picked path ("result") and "image" true.
 * Nothing picked gives RESULT_CANCELED with no data.
 */
public class ImageGridActivity extends Activity {
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_IMAGE = "image";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the gallery request is already pending, and starting it again would
        // open a second gallery. The result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            // No app can handle the pick intent, so the screen cancels and closes at once.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        // The copy runs only for RESULT_OK with a non-null uri; otherwise path stays null and the
        // result is a cancel.
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? copyToFile(data.getData()) : null;
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ImagePicker.getInstance().addSelectedImageItem(new ImageItem(path));
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths).putExtra(EXTRA_IMAGE, true));
        }
        finish();
    }

    private String copyToFile(Uri uri) {
        // Copies go to an imagepicker folder under the cache directory. Each file is named by the
        // current time in milliseconds with a .jpg ending, whatever the source format.
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8192-byte chunks until read returns no positive count.
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (Exception e) {
            // Any error while opening, reading or writing turns into null, which onActivityResult
            // reports as a cancel. Try-with-resources closes both streams on every path.
            return null;
        }
    }
}
