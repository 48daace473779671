/*
 * Starts the app with no consent given, chooses the consent dialog's third button, and checks that
 * visit mode shows the flash news timeline. It also checks that back returns to the splash screen
 * with the consent checkbox shown again.
 */
package com.belvodex.ths.core.ui.visit;

import static com.belvodex.ths.core.ui.index.HomePagesTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvodex.ths.core.ui.SplashActivity;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Visit mode: without consent, the consent dialog's third button shows the flash news timeline; back asks for the consent again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitModeTest {

    @Test
    public void visitModeShowsTheFlashTimelineWithoutConsent() {
        // visit mode reads the flash list from the base_ip_new string itself, not from the host settings
        AppDriver.startServer();
        // launch without pastConsent, so the consent dialog is still showing.
        AppDriver driver = new AppDriver().launch();
        driver.settle(1500);
        driver.step("click:dialog_middle_tv");
        driver.settle(1500);
        assertEquals(VisitModeActivity.class, driver.top().getClass());
        // The first row of the news list must be the server's first flash item.
        assertEquals("沪指早盘高开", rows(driver, "pull_to_refresh_news_page").get(0));
        driver.step("back");
        driver.settle(1500);
        assertEquals(SplashActivity.class, driver.top().getClass());
        // Back from visit mode brings the consent back instead of leaving the app.
        assertTrue(driver.find("cb_check").isShown());
    }
}
