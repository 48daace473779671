/*
 * Tests the resumable download that FileDownloadThread performs from a SiteInfoBean (URL,
 * directory, file name). The first test cancels a download after at least 8192 bytes have arrived.
 * It checks that no finished file exists yet, then checks that a second thread starts near the
 * stopped position and ends with the whole package. The second test writes a progress file that
 * already claims completion and checks that the next download starts over and still produces the
 * complete file. Each thread is joined and then released before its results are read.
 */
package com.belvodex.ths.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A stopped download keeps its place; the next download of the file asks for the rest and ends with the whole package. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloadResumeTest {

    @Test
    public void stoppedDownloadResumesWhereItStopped() throws Exception {
        AppDriver.startServer();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update");
        // mkdirs makes sure the update directory exists before the thread writes into it.
        dir.mkdirs();
        SiteInfoBean site = new SiteInfoBean("http://127.0.0.1:" + AppDriver.SERVER_PORT + "/files/app-3.1.0.apk",
                dir.getPath(), "app.apk");

        FileDownloadThread first = new FileDownloadThread(site);
        // Single-element arrays let the anonymous listener write results that the test thread
        // reads after join.
        long[] stoppedAt = {0};
        first.setListener(new Progress() {
            @Override
            public void onNotifyProgress(String name, boolean firstProgress, long position, long total) {
                // Only the first report at or past 8192 records the position and cancels; the zero
                // check ignores any later reports.
                if (position >= 8192 && stoppedAt[0] == 0) {
                    stoppedAt[0] = position;
                    first.cancel();
                }
            }
        });
        first.start();
        first.join();
        first.release();
        // A cancelled download must not leave a finished app.apk; only its progress is kept.
        assertFalse(new File(dir, "app.apk").exists());

        FileDownloadThread second = new FileDownloadThread(site);
        long[] resumedAt = {0};
        boolean[] finished = {false};
        second.setListener(new Progress() {
            @Override
            public void onNotifyProgress(String name, boolean firstProgress, long position, long total) {
                // Only the first progress report records a position, which shows where the second
                // download picked up.
                if (firstProgress) resumedAt[0] = position;
            }

            @Override
            public void onNotifyFinish(SiteInfoBean siteInfoBean) {
                finished[0] = true;
            }
        });
        second.start();
        second.join();
        second.release();

        // The local file the server serves at that URL; the finished download must match it byte
        // for byte.
        byte[] whole = Files.readAllBytes(Paths.get("stubs/server/app-update.apk"));
        assertEquals(true, finished[0]);
        // The first report must come after the stop point and at most 4096 bytes later. Example:
        // stopped at 8192, resumed at 12288, passes; resumed at 100, fails because the download
        // restarted.
        assertEquals(true, resumedAt[0] > stoppedAt[0] && resumedAt[0] <= stoppedAt[0] + 4096);
        assertArrayEquals(whole, Files.readAllBytes(new File(dir, "app.apk").toPath()));
    }

    @Test
    public void finishedProgressLeftBehindStartsTheDownloadOver() throws Exception {
        AppDriver.startServer();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update");
        dir.mkdirs();
        byte[] whole = Files.readAllBytes(Paths.get("stubs/server/app-update.apk"));
        // the progress of a download that got to its end, as saveProgress writes it
        try (DataOutputStream progress = new DataOutputStream(new FileOutputStream(new File(dir, "app.rbd")))) {
            progress.writeLong(whole.length);
            progress.writeLong(whole.length);
            // Two longs equal to the full length, followed by a zero, in the layout the download
            // reads back.
            progress.writeLong(0L);
        }

        FileDownloadThread download = new FileDownloadThread(new SiteInfoBean(
                "http://127.0.0.1:" + AppDriver.SERVER_PORT + "/files/app-3.1.0.apk", dir.getPath(), "app.apk"));
        boolean[] finished = {false};
        download.setListener(new Progress() {
            @Override
            public void onNotifyFinish(SiteInfoBean siteInfoBean) {
                finished[0] = true;
            }
        });
        download.start();
        download.join();
        download.release();

        // The download must still finish, and produce the whole file, even though the progress
        // file said there was nothing left.
        assertEquals(true, finished[0]);
        assertArrayEquals(whole, Files.readAllBytes(new File(dir, "app.apk").toPath()));
    }

    /**
     * No-op DownloadListener defaults, so each test overrides only the callbacks it records.
     */
    private abstract static class Progress implements DownloadListener {
        @Override public void onNotifyProgress(String name, boolean firstProgress, long position, long total) { }
        @Override public void onNotifyDownLoadError(int code, SiteInfoBean siteInfoBean) { }
        @Override public void onNotifyFinish(SiteInfoBean siteInfoBean) { }
        @Override public void onNotifyStoped(boolean isCallback) { }
    }
}
