/*
 * Acts as a go-between for another screen. On its first creation it launches the system gallery
 * picker, and onActivityResult turns the picker's answer into this activity's own result before
 * finishing. Only a returned Uri counts as a pick. Every other outcome, including having no picker
 * app, ends as RESULT_CANCELED.
 */
package com.belvodex.ths.core.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.belvodex.ths.commonui.core.CommonActivity;

/**
 * Picks one image for a web page's file input: opens the system picker and returns the chosen
 * image's Uri as the result data (RESULT_CANCELED with no data when nothing is picked).
 */
public class ImageSelectActivity extends CommonActivity {
    private static final int REQUEST_PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the first instance has already launched the picker, so launching again
        // would stack a second one; the pending result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(pick, REQUEST_PICK_IMAGE);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE) {
            // Both checks are needed so that a RESULT_OK without a Uri is reported as cancelled,
            // not as an empty pick.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                setResult(RESULT_OK, new Intent().setData(data.getData()));
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }
}
