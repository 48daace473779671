/*
 * Feeds each extInfo type through the social runtime's show-message callback and checks two
 * effects: the pending URL left in ShareHelper, and the activity that was started. Each case
 * clears the pending URL first, so a value left by the previous case cannot satisfy the next
 * assertion.
 */
package com.belvodex.ths;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belvodex.ths.base.utils.ShareHelper;
import com.evtanix.social.core.Command;
import com.evtanix.social.core.ExtendMediaObject;
import com.evtanix.social.core.SocialRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat opens the app with extInfo: each type names its page (kept until the main screen opens it), and the app starts. */
@RunWith(RobolectricTestRunner.class)
public class WxExtInfoTest {

    @Test
    public void eachTypeNamesItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        YSApplication.initSdks(app);
        String host = app.getString(R.string.base_ip_new);
        // Each row holds a type, its data JSON and the expected URL. Types 1 to 3 expect H5 pages
        // on the base_ip_new host, with the data's fields as query parameters in the same order.
        // Types 4 to 7 expect string resources built from the id: type 6 appends C001 to the
        // radar_company text, and type 7 formats with "0" as a second argument.
        String[][] cases = {
                {"1", "{\"topicId\":\"301\"}", host + "/h5/topic?topicId=301"},
                {"2", "{\"articleId\":\"101\",\"showAllComment\":\"1\"}", host + "/h5/article?articleId=101&showAllComment=1"},
                {"3", "{\"roomId\":\"401\",\"wakeUpCommentInputAndKeyboard\":\"1\"}", host + "/h5/live?roomId=401&wakeUpCommentInputAndKeyboard=1"},
                {"4", "{\"dynamicId\":\"9\"}", app.getString(R.string.user_dynamic_post_detail, "9")},
                {"5", "{\"circleDetailsId\":\"501\"}", app.getString(R.string.user_community_circle_details, "501")},
                {"6", "{\"orgid\":\"C001\"}", app.getString(R.string.radar_company) + "C001"},
                {"7", "{\"parkCode\":\"P1\"}", app.getString(R.string.radar_park, "P1", "0")},
        };
        for (String[] c : cases) {
            ShareHelper.setPendingUrl(null);
            // The data part is inserted as raw JSON, not as a quoted string, giving
            // {"type":"1","data":{...}}.
            SocialRuntime.INSTANCE.getCallback().onMediaObject(Command.SHOWMESSAGE_FROM_WX,
                    new ExtendMediaObject("{\"type\":\"" + c[0] + "\",\"data\":" + c[1] + "}"));
            assertEquals("type " + c[0], c[2], ShareHelper.getPendingUrl());
            // Every case also starts the splash screen. getNextStartedActivity removes the intent
            // it returns, so each iteration checks its own start.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals("com.belvodex.ths.core.ui.SplashActivity", started.getComponent().getClassName());
        }
    }
}
