/*
 * Builds the push library with one HwStack and an identity handler, starts it, and waits until the
 * dispatcher has a processor. It then feeds the same raw message to the receiver twice, and reads
 * the notifications Robolectric recorded. The test passes only if exactly one notification exists
 * and its title and text come from the message.
 */
package com.evtanix.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.evtanix.push.core.HxPush;
import com.evtanix.push.core.IPushInfoHandler;
import com.evtanix.push.core.PushDispatcher;
import com.evtanix.push.core.StackDispatcher;
import com.evtanix.push.core.base.PushStack;
import com.evtanix.push.hw.HwMessageReceiver;
import com.evtanix.push.hw.HwStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/** A pass-through message that reaches a started push stack becomes one notification, however often it comes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationTest {

    @Test
    public void messageIsNotifiedOnce() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The dispatcher returns a single-stack list, so this HwStack is the only stack that init
        // and start can work with.
        HxPush.init(app, new HxPush.Builder()
                .setStackDispatcher(new StackDispatcher() {
                    @Override
                    public List<PushStack> createStack() {
                        return Collections.singletonList(new HwStack());
                    }
                })
                .setPushInfoHandler(new IPushInfoHandler() {
                    // The handler only supplies fixed identity values; the account is left empty.
                    @Override public String providerUniqueID() { return "device-1"; }
                    @Override public String providerUserId() { return "u9"; }
                    @Override public String providerAccount() { return ""; }
                }));
        HxPush.start();
        // start may set the processor up off the test thread, so the test polls for it up to 200
        // times at 10 ms, about 2 seconds. If the processor never appears, the loop just ends and
        // the later assertions fail.
        for (int i = 0; i < 200 && PushDispatcher.getInstance().getPushProcessor() == null; i++) Thread.sleep(10);

        // The "cn" field is itself a JSON string holding an object with "it", so the text must
        // survive two levels of parsing. "hd" should become the title and "it" the body.
        String message = "{\"id\":\"m1\",\"hd\":\"Rates cut\",\"cn\":\"{\\\"it\\\":\\\"The central bank cut rates.\\\"}\"}";
        HwMessageReceiver receiver = new HwMessageReceiver();
        receiver.onPushMsg(app, message.getBytes(StandardCharsets.UTF_8), new Bundle());
        // The same bytes with the same "id" are delivered a second time; the count of one below
        // requires the duplicate to be dropped.
        receiver.onPushMsg(app, message.getBytes(StandardCharsets.UTF_8), new Bundle());
        // Notifications may be posted from main-looper tasks, so queued work is run before the
        // manager is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Rates cut", shadowOf(notifications.get(0)).getContentTitle().toString());
        assertEquals("The central bank cut rates.", shadowOf(notifications.get(0)).getContentText().toString());
    }
}
