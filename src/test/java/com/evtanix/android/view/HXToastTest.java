package com.evtanix.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

/** A text toast is shown with its message, through the factory HXToast picks for this phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HXToastTest {

    @Test
    public void textToastIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HXToast.makeTypedText(activity, "已保存", HXToast.DURATION_MEDIUM, HXToast.TYPE_TIPS,
                android.view.Gravity.BOTTOM, HXToast.DEFAULT_Y_OFFSET).show();
        shadowOf(Looper.getMainLooper()).idle();

        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        TextView message = toast.getView().findViewById(R.id.message);
        assertEquals("已保存", message.getText().toString());
    }
}
