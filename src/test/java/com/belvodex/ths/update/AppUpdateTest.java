package com.belvodex.ths.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.CheckVersionActivity;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The version check finds the newer version on the server, the update dialog downloads it, and the app asks to install it. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Test
    public void newerVersionIsDownloadedAndOfferedForInstall() {
        AppDriver.startServer();
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's shared storage
        Activity page = Robolectric.buildActivity(CheckVersionActivity.class).setup().get();
        page.findViewById(R.id.tvCheckVersion).performClick();
        Dialog dialog = null;
        for (int i = 0; i < 100 && (dialog == null || !dialog.isShowing()); i++) {
            settle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue("update dialog", dialog.isShowing());
        dialog.findViewById(R.id.tv_ok).performClick();

        Intent install = null;
        for (int i = 0; i < 200 && install == null; i++) {
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install = next;
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
