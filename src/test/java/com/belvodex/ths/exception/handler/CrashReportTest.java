/*
 * Forces a crash through CrashLogHandler with a recording previous handler. It checks that the
 * crash reaches that handler and that one JSON report lands in the cache's error_log folder with
 * the exception named. CrashReporter.init then reports that it found a report.
 */
package com.belvodex.ths.exception.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belvodex.ths.base.utils.CommonUtils;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** A crash leaves a JSON report under the cache's error_log folder and still reaches the previous handler; the next start finds the report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportTest {

    @Test
    public void crashIsWrittenAndFoundAtTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array, so the lambda can record the throwable it was handed.
        final Throwable[] passedOn = {null};
        new CrashLogHandler(app, (t, e) -> passedOn[0] = e)
                .uncaughtException(Thread.currentThread(), new IllegalStateException("forced crash"));
        assertEquals("forced crash", passedOn[0].getMessage());

        File[] reports = CommonUtils.getShareCacheFile(app, "error_log").listFiles();
        // Exactly one report, since this test's application has a fresh cache.
        assertEquals(1, reports.length);
        JSONArray report = new JSONArray(new String(Files.readAllBytes(reports[0].toPath())));
        // The report is a JSON array; its element at index 1 holds the error text, which starts
        // with the exception's class name.
        assertTrue(report.getJSONObject(1).getString("error").startsWith("java.lang.IllegalStateException"));

        assertTrue("report found at start", CrashReporter.init(app));
    }
}
