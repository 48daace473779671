/*
 * Covers the update path from start to install. After the start, an update dialog must appear; it
 * is dismissed, and the version page is opened by class name. That page must show the newer
 * version, and its check button brings the dialog back. Confirming starts the download, and the
 * test polls started activities for the VIEW intent that offers the package for install.
 * dialogShows and settle are the small wait helpers used here.
 */
package com.belvodex.ths.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The check after the start finds the newer version on the server, the version page lists it, its update button downloads it, and the app asks to install it. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * True only while the most recent dialog is non-null and still showing.
     */
    private static boolean dialogShows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void newerVersionIsFoundAtTheStartDownloadedAndOfferedForInstall() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's shared storage
        AppDriver d = AppDriver.toMainScreen();
        // Waits up to 20 s for the dialog to show; the assert on the next line reports if it never
        // does.
        d.settleUntil(AppUpdateTest::dialogShows, 20000);
        assertTrue("update dialog after the start", dialogShows());
        d.step("click:tv_cancel");

        d.step("open:com.belvodex.ths.core.ui.CheckVersionActivity");
        assertEquals("最新版本: V3.1.0", ((TextView) d.find("tvNewestVersion")).getText().toString());
        d.step("click:tvCheckVersion");
        d.settleUntil(AppUpdateTest::dialogShows, 20000);
        // tv_ok is the update dialog's confirm button; pressing it starts the download.
        d.find("tv_ok").performClick();

        Intent install = null;
        // Up to 200 rounds of settle. getNextStartedActivity removes each started intent as it is
        // read, so intents that are not VIEW are passed over and polling goes on.
        for (int i = 0; i < 200 && install == null; i++) {
            settle();
            Intent next = shadowOf(d.app).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install = next;
        }
        // The package's MIME type marks this VIEW intent as the install request.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /**
     * Drains the main looper, then sleeps 50 ms so background download work can advance between
     * checks.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
