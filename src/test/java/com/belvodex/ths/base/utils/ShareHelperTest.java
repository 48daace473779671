/*
 * Starts the app's server, opens the share panel for a hand-built article inside a bare activity,
 * clicks the link entry and inspects the chooser intent that follows.
 */
package com.belvodex.ths.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** "Share" on an article shows the share panel; its link entry hands the article's title and link to the system share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Test
    public void panelHandsTitleAndLinkToTheShareSheet() {
        AppDriver.startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemBean article = new ItemBean();
        article.title = "央行下调存款准备金率";
        article.jumpUrl = "/h5/article?articleId=101";
        article.articleId = "101";
        article.setNewsType(2);

        ShareHelper.showShareDialog(article, activity, false, null);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        panel.findViewById(R.id.iv_link).performClick();
        // Idling the main looper runs any work the click posted, so the chooser has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, one space, then the relative jumpUrl prefixed with the
        // base_ip string; it is base_ip here, not base_ip_new.
        assertEquals("央行下调存款准备金率 " + activity.getString(R.string.base_ip) + "/h5/article?articleId=101",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
