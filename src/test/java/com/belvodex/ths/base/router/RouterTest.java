/*
 * Drives Router's singleton with a name and a Bundle, then reads the next activity start that
 * Robolectric recorded for the application.
 */
package com.belvodex.ths.base.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.belvodex.ths.YSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pages are opened by name: a known name starts its activity with the extras, an unknown one nothing. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void knownNameStartsItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putInt("Fragment", 1);
        // The trailing slash is part of the name passed in, and the started intent must also carry
        // the Bundle's Fragment extra, 1 here.
        Router.getInstance().navigate("YSActivity/", bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(YSActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("Fragment", -1));
    }

    @Test
    public void unknownNameStartsNothing() {
        Router.getInstance().navigate("NoSuchActivity", new Bundle());
        // An unknown name must neither start anything nor throw, and null means no start was
        // recorded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
