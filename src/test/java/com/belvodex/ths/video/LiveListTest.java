/*
 * Tests the live trailer list and the playback list, both opened by route after reaching the main
 * screen. While signed out, the booking button on the upcoming room leads to login. After signing
 * in, the same button and the dialog's confirm book the room, and the test checks the change on
 * the adapter item and on the button text. startToMainScreen and shown are also used by the other
 * video tests.
 */
package com.belvodex.ths.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvodex.ths.R;
import com.belvodex.ths.YSActivity;
import com.belvodex.ths.base.bean.LiveBean;
import com.belvodex.ths.core.ui.live.view.LiveListActivity;
import com.belvodex.ths.core.ui.live.view.PlaybackListActivity;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.SignIn;

/** The live trailers (/live/yuyue_list) with booking, and the playbacks (/live/playback_list). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveListTest {

    @Test
    public void trailersBookAnUpcomingRoomAndPlaybacksListRecordings() {
        AppDriver driver = startToMainScreen();

        driver.step("open:/live/yuyue_list?moduleId=1");
        LiveListActivity trailers = (LiveListActivity) driver.top();
        // Two trailers, and the second is the upcoming room 402 whose booking button the test
        // presses.
        assertEquals(2, trailers.videoAdapter.getCount());
        assertEquals(402, trailers.videoAdapter.getItem(1).roomId);

        // signed out, the upcoming room's booking button opens the login page
        shown(trailers.getWindow().getDecorView(), R.id.tv_video_booking).performClick();
        driver.settle(1000);
        assertEquals("com.belvodex.ths.core.ui.LoginActivity", driver.top().getClass().getName());
        // Closing the login page returns to the trailer list for the signed-in attempt.
        driver.top().finish();
        SignIn.as(AppDriver.server(), "13800000002");
        driver.settle(1500);

        // signed in: the button, then the dialog's confirm, books the room
        LiveBean upcoming = trailers.videoAdapter.getItem(1);
        // The same bean object is checked after booking, so the booking has to update the
        // adapter's item in place.
        String before = upcoming.subscribeNumStr;
        TextView booking = (TextView) shown(trailers.getWindow().getDecorView(), R.id.tv_video_booking);
        booking.performClick();
        driver.settle(500);
        driver.step("click:dialog_right_tv");
        driver.settle(2000);
        assertTrue(upcoming.subscribeFlag);
        // The count is parsed as an integer and must rise by exactly one, for example "12" becomes
        // "13".
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), upcoming.subscribeNumStr);
        assertEquals(trailers.getString(R.string.video_has_booking), booking.getText().toString());

        driver.step("open:/live/playback_list?moduleId=1");
        PlaybackListActivity playbacks = (PlaybackListActivity) driver.top();
        driver.settle(1500);
        assertEquals(2, playbacks.videoAdapter.getCount());
        // The playback list's first item must carry status 3.
        assertEquals(3, playbacks.videoAdapter.getItem(0).status);
    }

    /** The app from its start to the main screen: the consent, then the SDKs start and the main screen opens. */
    static AppDriver startToMainScreen() {
        AppDriver.startServer();
        AppDriver driver = new AppDriver().launch();
        driver.step("click:cb_check");
        driver.step("click:dialog_left_tv");
        // Up to 40 rounds of 500 ms until YSActivity is on top. passIdentityChoice runs each round
        // so an identity page that opens along the way is passed.
        for (int i = 0; i < 40 && !(driver.top() instanceof YSActivity); i++) {
            driver.settle(500);
            driver.passIdentityChoice();
        }
        return driver;
    }

    /** The first shown view with this id under root. */
    static View shown(View root, int id) {
        // isShown skips hidden copies of the id, such as the button in a row that does not show
        // it; a tree without a match gives null.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = shown(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }
}
