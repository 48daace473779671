/*
 * Exercises the radar tab after a full start to the main screen. The tests read the hot-company
 * flipper, run the company search and then the park search with its area filter, and follow a
 * company into the signed-in focus list. All checks read texts gathered from view trees, and the
 * data comes from the local server. The rowWith helper finds a view by its exact text, and tests
 * climb from it to the clickable row.
 */
package com.belvodex.ths.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.SignIn;

import java.util.List;

/** The radar tab from the start: hot companies, the company and park search (with its filters), concern and focus. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RadarTest {

    /**
     * Every test begins at the main screen and switches to the tab labelled 雷达.
     */
    private static AppDriver start() {
        AppDriver d = AppDriver.toMainScreen();
        d.step("tap:雷达");
        return d;
    }

    /**
     * Depth-first over the tree; returns the first TextView whose text equals the given string, or
     * null if there is none. contentEquals compares a CharSequence, so styled text still matches.
     */
    private static View rowWith(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = rowWith(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    @Test
    public void radarTabShowsHotCompanies() {
        AppDriver d = start();
        ViewGroup flipper = (ViewGroup) d.find("vf_company_name");
        // Five children in the flipper means five hot companies came back, and the first one shown
        // is expected to be 示例电池.
        assertEquals(5, flipper.getChildCount());
        assertEquals("示例电池", ((TextView) flipper.getChildAt(0)).getText().toString());
        List<String> shown = AppDriver.texts(d.top().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("要闻") && shown.contains("关注"));
    }

    @Test
    public void searchFindsCompaniesAndParksAndFiltersParks() {
        AppDriver d = start();
        d.step("click:ll_search");
        // before a search: the health ranking and the hot companies
        assertTrue(AppDriver.texts(d.find("ns_recommend")).contains("示例芯片集成电路有限公司"));
        d.step("type:et_search=电池");
        d.step("click:tv_search");
        d.settle(2000);
        // The word 电池 must keep the battery company and drop the chip company, which the empty
        // search page had listed.
        List<String> companies = AppDriver.texts(d.find("rv_search_result"));
        assertTrue(companies.toString(), companies.contains("示例电池科技股份有限公司"));
        assertFalse(companies.contains("示例芯片集成电路有限公司"));

        d.step("type:et_search=示例");
        d.step("click:tv_search");
        d.step("tap:园区");
        // The park list is looked up by name through Resources because the test refers to it only
        // by string, not by a generated R field.
        View parks = d.top().findViewById(d.app.getResources().getIdentifier("vp_webview", "id", d.app.getPackageName()));
        assertTrue(AppDriver.texts(parks).contains("示例软件园"));
        // area filter: 北京 only
        d.step("click:ll_area");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((View) rowWith(dialog.getWindow().getDecorView(), "北京").getParent()).performClick();
        d.settle(2000);
        List<String> filtered = AppDriver.texts(parks);
        assertTrue(filtered.toString(), filtered.contains("示例软件园"));
        // After the area filter, the park outside 北京 must be gone while the 北京 park stays.
        assertFalse(filtered.contains("示例高新技术产业园"));
    }

    @Test
    public void concernedCompanyShowsUnderRadarFocus() {
        AppDriver d = start();
        // Signs in after the tab is open, so the focus button below acts for a signed-in user.
        SignIn.as(AppDriver.server(), "13800000004");

        d.step("click:ll_search");
        d.step("type:et_search=芯片");
        d.step("click:tv_search");
        d.settle(2000);
        // Two getParent steps climb from the company-name label to the row view that also holds
        // tv_radar_focus.
        View row = (View) rowWith(d.find("rv_search_result"), "示例芯片集成电路有限公司").getParent().getParent();
        row.findViewById(d.app.getResources().getIdentifier("tv_radar_focus", "id", d.app.getPackageName())).performClick();
        d.settle(2000);
        d.step("open:/mine/radar_focus");
        d.settle(2000);
        List<String> focus = AppDriver.texts(d.top().getWindow().getDecorView());
        assertTrue(focus.toString(), focus.contains("示例芯片集成电路有限公司"));
        // Only the company marked here may appear in focus; the energy company must not.
        assertFalse(focus.contains("示例能源集团股份有限公司"));
    }
}
