/*
 * An activity that exists only to host one alert dialog built from its launching intent, so the
 * activity lives exactly as long as that dialog.
 */
package com.evtanix.ums.polaris.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Shows the title and content that SystemUtils.showDialog passes in "dialog_data", and closes
 * with the dialog.
 */
public class HxDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getBundleExtra("dialog_data");
        // Without the bundle there is nothing to show, so the activity ends at once rather than
        // staying open and blank.
        if (data == null) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(data.getString("dialog_title"))
                .setMessage(data.getString("dialog_content"))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
