/*
 * Starts the app's local server and the UMS manager, then follows an event through the database
 * table that the UMS thread writes to. The first test stores a click through the app's service,
 * and relies on a LoginEvent to cause the batch upload that removes the row. The second test
 * points the server prefix at a port with nothing listening, checks that the row survives a failed
 * upload, then restores the prefix and checks that the next upload removes it. The helpers poll
 * the table and sync with the UMS thread.
 */
package com.evtanix.ums.polaris;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import com.belvodex.ths.base.service.UmsService;
import com.belvodex.ths.launch.AppDriver;
import com.evtanix.ums.polaris.base.DebugMode;
import com.evtanix.ums.polaris.db.UmsDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Comparator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import event.BaseEvent2;
import event.LoginEvent;
import storage.UmsDataEntity;

/** An event is stored on the UMS thread, then the batch upload posts it to the server and drops the row; a failed upload keeps it for the next. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UmsEventUploadTest {

    @Test
    public void eventIsStoredThenUploaded() throws InterruptedException {
        // The local server answers the upload requests that remove rows in both tests.
        AppDriver.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // The device ID is set before init, so the manager reads a non-empty value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7d1b2a64"); // a phone has one
        UmsManager.getInstance().init(new UmsConfig(app, true).setDebugMode(DebugMode.ON));
        // This waits for the work queued by init. An upload queued then cannot run between the
        // click being stored and the check that it is there.
        awaitStartQueue();

        // the app's click: stored with its page and element
        new UmsService().clickEvent("wode", "雷达监控", "常用功能");
        // The click must be stored with both its element name and its page code in the same row's
        // JSON.
        assertTrue("event stored", waitFor(() -> stored("\"element_name\":\"雷达监控\"", "\"page_unicode\":\"wode\"")));

        // Sending a LoginEvent is what leads to the upload in this test; the row disappears only
        // after the server accepts the batch.
        UmsManager.getInstance().send(new LoginEvent());
        assertTrue("event uploaded and removed", waitFor(() -> !stored("\"element_name\":\"雷达监控\"")));
    }

    @Test
    public void failedUploadKeepsEventsForTheNextUpload() throws InterruptedException {
        AppDriver.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7d1b2a64");
        UmsManager.getInstance().init(new UmsConfig(app, true).setDebugMode(DebugMode.ON));
        UmsConfig config = UmsManager.getInstance().getConfig();
        String server = config.getServerPrefix();
        // Port 1 on the loopback address has no listener, so the connection is refused and the
        // upload fails quickly. The original prefix is saved first so it can be restored.
        config.setServerPrefix("http://127.0.0.1:1"); // nothing listens there: the upload fails

        BaseEvent2 event = new BaseEvent2();
        event.eventName = "test_retry_click";
        UmsEventReporter.sendEvent(event);
        assertTrue("event stored", waitFor(() -> stored("\"test_retry_click\"")));
        UmsManager.getInstance().send(new LoginEvent());
        // A fixed one-second sleep gives the failing upload time to finish. Checking right away
        // could pass even if the row were dropped later.
        Thread.sleep(1000);
        assertTrue("kept after the failed upload", stored("\"test_retry_click\""));

        // Once the real prefix is back, the kept row must go out with the next upload.
        config.setServerPrefix(server);
        UmsManager.getInstance().send(new LoginEvent());
        assertTrue("uploaded on the next try", waitFor(() -> !stored("\"test_retry_click\"")));
    }

    /** Whether one stored event's JSON holds all the texts (an upload may drop it at any time). */
    private static boolean stored(String... texts) {
        // Reads at most 100 rows of type "event", with Long.MAX_VALUE as the first argument. A
        // matching row beyond the first 100 would not be seen.
        for (UmsDataEntity row : UmsDatabase.getInstance().getDao().queryBatch(Long.MAX_VALUE, "event", 100)) {
            boolean all = true;
            // All texts must occur in the same row. The non-short-circuit &= still checks them
            // all, but the result is the same as &&.
            for (String text : texts) all &= row.getContent().contains(text);
            if (all) return true;
        }
        return false;
    }

    /**
     * Waits until the UMS thread has handled what init queued; the upload that its app end queues
     * then runs before a later event is stored, so it can't take that event before it is looked at.
     */
    private static void awaitStartQueue() throws InterruptedException {
        // Several threads named "UmsThread" can exist when earlier tests left theirs running. The
        // one with the highest ID is taken as the one the latest init started, and get() throws if
        // there is none.
        HandlerThread ums = (HandlerThread) Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("UmsThread")).max(Comparator.comparingLong(Thread::getId)).get();
        CountDownLatch handled = new CountDownLatch(1);
        // A looper runs its messages in order, so the count-down runs only after everything queued
        // before it has been handled.
        new Handler(ums.getLooper()).post(handled::countDown);
        assertTrue("start queue handled", handled.await(10, TimeUnit.SECONDS));
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 seconds, checking once before each sleep. A
        // condition that is already true returns at once.
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }
}
