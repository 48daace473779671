/*
 * Shows a toast through the app's helper on a fully set-up activity under the xxhdpi
 * configuration, then takes the latest toast from Robolectric and checks its text view and its
 * vertical offset against the display height.
 */
package com.evtanix.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import toast.ToastUtil;

/** The app's toast shows its text half-way down the screen, also on a dense screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xxhdpi")
public class HXToastTest {

    @Test
    public void toastIsShownHalfWayDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastUtil.showToast(activity, "已保存", HXToast.DURATION_MEDIUM);
        // The toast may be shown from a task on the main looper, so pending tasks are run first;
        // only then can ShadowToast be asked for the latest toast.
        shadowOf(Looper.getMainLooper()).idle();

        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        TextView text = toast.getView().findViewById(com.belvodex.ths.commonui.R.id.tv_content);
        assertEquals("已保存", text.getText().toString());
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // The offset must be above zero and at most half the height in pixels. For a 1920-pixel
        // display that is 1 to 960, and integer division rounds an odd height down.
        assertTrue("y offset " + toast.getYOffset() + " of " + screenHeight,
                toast.getYOffset() > 0 && toast.getYOffset() <= screenHeight / 2);
    }
}
