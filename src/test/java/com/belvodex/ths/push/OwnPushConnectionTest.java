/*
 * Checks that a message already waiting for this user on the local server arrives as a
 * notification once the push connection comes up. The app runs on a bare Application, so no app
 * start code runs. HxPush is initialised by hand with the app's processor, dispatcher and a fixed
 * device and user identity, then started. The test polls the notification manager while draining
 * the main looper until something is posted.
 */
package com.belvodex.ths.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.belvodex.ths.launch.AppDriver;
import com.evtanix.push.core.HxPush;
import com.evtanix.push.core.IPushInfoHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OwnPushConnectionTest {

    @Test
    public void pendingMessageArrivesOnConnect() throws Exception {
        AppDriver.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // init must come before start; the handler supplies the device id and user id the
        // connection presents, and an empty account.
        HxPush.init(app, new HxPush.Builder()
                .setPushProcessor(new PushProcessor())
                .setStackDispatcher(new VendorPushStackDispatcher())
                .setPushInfoHandler(new IPushInfoHandler() {
                    @Override public String providerUniqueID() { return "device-1"; }
                    @Override public String providerUserId() { return "u-own-1"; }
                    @Override public String providerAccount() { return ""; }
                }));
        HxPush.start();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = null;
        // Up to 300 rounds with a 20 ms sleep, about six seconds of waiting. Idling the main
        // looper each round lets work posted from the connection's thread reach the notification
        // manager before the check.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            notifications = shadowOf(manager).getAllNotifications();
            if (!notifications.isEmpty()) break;
            Thread.sleep(20);
        }
        // If nothing arrives in time, the loop leaves an empty list and this fails on a size of 0
        // rather than hanging.
        assertEquals(1, notifications.size());
        assertEquals("沪指早盘高开", shadowOf(notifications.get(0)).getContentTitle().toString());
    }
}
