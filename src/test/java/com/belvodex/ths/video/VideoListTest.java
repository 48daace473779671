package com.belvodex.ths.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvodex.ths.core.model.ContentRepository;
import com.belvodex.ths.core.ui.video.view.VideoListAdapter;
import com.belvodex.ths.core.ui.video.view.VideoViewPage;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;

import stubserver.SignIn;

import static org.robolectric.Shadows.shadowOf;

/** The video list page (a tab of my bookings): the booked rooms, a row opens the room, a booking is cancelled. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoListTest {

    @Test
    public void bookedRoomsListOpenTheRoomAndCancel() {
        AppDriver.startServer();
        AppDriver driver = new AppDriver().launch();
        driver.step("click:cb_check");
        driver.step("click:dialog_left_tv");
        driver.settle(6000);
        SignIn.as(AppDriver.server(), "13800000003");
        ContentRepository.getInstance().bookLive(402, 1).subscribe();
        driver.settle(1500);

        // the page as the bookings screen makes it, for the "all" tab
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        driver.stack.add(host);
        VideoViewPage page = new VideoViewPage().newInstance(-1);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        driver.settle(2000);
        VideoListAdapter adapter = (VideoListAdapter) ((HeaderViewListAdapter) listIn(page.getViewBinding().pullRefreshIndexPage).getAdapter()).getWrappedAdapter();
        assertEquals(1, adapter.getCount());
        assertEquals(402, adapter.getItem(0).roomId);

        // a row opens the live room with its id
        driver.find("constraint_video_item").performClick();
        Intent opened = shadowOf(host.get()).peekNextStartedActivity();
        assertEquals(VideoLandScapeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(402, opened.getIntExtra("roomId", 0));
        shadowOf(host.get()).getNextStartedActivity();

        // the booked row's button asks to cancel; confirmed, the row leaves the list
        driver.find("tv_video_booking").performClick();
        driver.settle(500);
        driver.step("click:dialog_right_tv");
        driver.settle(1500);
        assertEquals(0, adapter.getCount());
    }

    private static ListView listIn(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof ListView) return (ListView) v;
            if (v instanceof ViewGroup && listIn((ViewGroup) v) != null) return listIn((ViewGroup) v);
        }
        return null;
    }
}
