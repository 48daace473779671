/*
 * Reports a comment through the reply screen's "more" menu and the report dialog. The dialog
 * offers report types; the test taps three of them and expects the third to be refused with a
 * toast. It then fills in a description, commits, and expects a success toast and a closed dialog.
 * The only helper is a view-tree text search, and it is used on both the dialog and the toasts.
 */
package com.belvodex.ths.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.belvodex.ths.launch.AppDriver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reporting another user's comment from the reply screen: the types load, at most 2 are taken, the report is sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComplaintTest {

    /**
     * Depth-first search for the first TextView whose characters equal the text; returns null if
     * none matches.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void atMostTwoTypesAndTheReportIsSent() throws Exception {
        // 林晓 reports 周航's comment on article 101
        AppDriver d = WebApp.start("13800000001");
        String url = WebApp.pageUrl("/h5/news?articleId=101");
        d.step("open:/web/WebActivity?otherUrl=" + url);
        // Same link scrape as the other comment tests: the first showAllReplyModule argument, with
        // escaped quotes restored.
        Matcher m = Pattern.compile("act\\(\"showAllReplyModule\",(\\{.*?\\})\\)'").matcher(WebApp.fetch(url));
        assertTrue(m.find());
        WebApp.pageActs(d, "showAllReplyModule", new JSONObject(m.group(1).replace("&#39;", "'")));

        // Opens the head's "more" popup, which holds the report entry.
        d.step("click:iv_reply_head_more");
        int report = d.app.getResources().getIdentifier("tv_comment_report", "id", d.app.getPackageName());
        // The popup is a separate window, so all window roots are searched. Every shown match is
        // clicked, and nothing fails here if none is found; the missing dialog then shows up at
        // the next lines.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View v = root.findViewById(report);
            if (v != null && v.isShown()) v.performClick();
        }
        d.settle(2000);
        // The report panel is expected to be the most recent dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View panel = dialog.getWindow().getDecorView();
        String[] types = {"垃圾广告", "不实信息", "人身攻击"};
        for (String type : types) {
            View v = findText(panel, type);
            while (!v.isClickable()) v = (View) v.getParent();
            v.performClick();
            // Each tap is settled on its own so that the limit check sees the earlier selections.
            d.settle(500);
        }
        assertTrue(findText(panel, types[0]).isSelected());
        assertTrue(findText(panel, types[1]).isSelected());
        // The third tap is refused because two types are already selected.
        assertFalse(findText(panel, types[2]).isSelected());
        String maxTip = d.app.getString(com.belvodex.ths.R.string.tv_commend_commit_max_tip);
        // The refusal shows a toast carrying the app's max-types text.
        assertTrue(findText(ShadowToast.getLatestToast().getView(), maxTip) != null);

        d.step("type:etDescription=广告引流");
        d.step("click:btnCommit");
        d.settle(2500);
        String done = d.app.getString(com.belvodex.ths.R.string.tv_commend_complaint_succeed);
        assertTrue(findText(ShadowToast.getLatestToast().getView(), done) != null);
        // A successful commit closes the panel.
        assertFalse(dialog.isShowing());
    }
}
