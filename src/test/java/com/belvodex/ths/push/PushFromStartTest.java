/*
 * Follows a push from a signed-in start to the page it names. A stored user id makes the launch
 * signed in, and the app must have saved a push token. The test then asks the local server over
 * HTTP to send a message to that user's connection and waits for the notification with the
 * expected title. Finally it replays the notification's tap intent, accepts the consent dialog
 * that this start shows, and checks which activity ends on top.
 */
package com.belvodex.ths.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belvodex.ths.R;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** A signed-in start registers with the push server and keeps its token; a pushed message is notified, and its tap opens the page it names. */
@RunWith(RobolectricTestRunner.class)
public class PushFromStartTest {

    @Test
    public void signedInStartRegistersAndATappedPushOpensItsPage() throws Exception {
        AppDriver.startServer();
        // Saved before launch, so the start reads a signed-in user; the same id is the userId the
        // send request targets.
        SharedPrefsUtils.putString("user_id", "10001");
        AppDriver driver = new AppDriver().launch().pastConsent(8000);
        assertEquals("com.belvodex.ths.YSActivity", driver.top().getClass().getName());
        // A non-empty token shows that registration with the push server completed during the
        // start.
        assertFalse("push token stored", TextUtils.isEmpty(PushUtils.getToken()));

        // the server sends a message (a new follower, column 1007) to this user's push connection
        HttpURLConnection send = (HttpURLConnection) new URL("http://127.0.0.1:" + AppDriver.SERVER_PORT
                + "/message/rs/own/send?msgid=m4&userId=10001").openConnection();
        // getResponseCode is what actually sends the POST; a 200 means the server accepted the
        // send.
        send.setRequestMethod("POST");
        assertEquals(200, send.getResponseCode());
        NotificationManager manager = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        // Up to 100 rounds of settle(100). The title is matched on every round because other
        // notifications can also be posted, so the first one is not used blindly.
        for (int i = 0; i < 100 && shown == null; i++) {
            driver.settle(100);
            List<Notification> all = shadowOf(manager).getAllNotifications();
            for (Notification n : all) {
                if ("周航关注了你".equals(String.valueOf(shadowOf(n).getContentTitle()))) shown = n;
            }
        }
        assertEquals("周航关注了你", String.valueOf(shadowOf(shown).getContentTitle()));

        // the tap: the notification's intent starts the activity that takes the push action
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The saved intent may be implicit. Resolving it and setting the class makes it explicit,
        // so startActivity reaches the same activity the tap would.
        tap.setClassName(driver.app, driver.app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        // The start comes from the application context rather than an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        driver.app.startActivity(tap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // this start first asks to agree to the updated privacy policy (over the main screen's update dialog)
        for (int i = 0; i < 60 && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cb_check) != null); i++) {
            // Waits up to 60 rounds of 500 ms for a showing dialog that contains cb_check. The
            // clicks below then land on the consent dialog and not on the update dialog beneath
            // it.
            driver.settle(500);
        }
        driver.step("click:cb_check");
        driver.step("click:dialog_left_tv");
        // A long settle gives the main screen time to start and pass the tapped message on before
        // the top activity is read.
        driver.settle(8000);
        // the main screen hands the tapped message to PushUtils.handlePushIntent: a column-1007 message opens its detail page
        assertEquals("com.belvodex.ths.core.ui.msgcenter.PushMessageDetailActivity", driver.top().getClass().getName());
    }
}
