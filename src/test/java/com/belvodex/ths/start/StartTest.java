/*
 * Walks a first start with a fresh local server. The test accepts consent, waits for the identity
 * page, picks two industries and confirms. It then checks what the start left behind: the choice
 * saved on the server under this device's IMEI, the main screen on top, the first-start flag
 * cleared, a temporary user id stored and the route table loaded.
 */
package com.belvodex.ths.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.utils.HardwareConfigManager;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.core.ui.IdentitySelectActivity;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubserver.Identities;

/** First start: the consent dialog, then the SDKs start, the industries chosen are saved and the main screen opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void consentAndIndustryChoiceLeadToTheMainScreen() {
        AppDriver.startServer();
        AppDriver driver = new AppDriver().launch();
        driver.step("click:cb_check");
        driver.step("click:dialog_left_tv");
        // The 8000 ms settle covers the SDK start-up that follows consent, up to the point where
        // the next screen opens.
        driver.settle(8000);
        // a fresh stand-in has no industries saved for this device: the identity choice lists them
        assertEquals(IdentitySelectActivity.class, driver.top().getClass());
        // An exact list, so both the order of the texts and the absence of any extra text are
        // checked.
        assertEquals(List.of("选择行业", "互联网", "金融", "制造业", "其他", "确定"), AppDriver.texts(driver.top().getWindow().getDecorView()));
        driver.step("tap:互联网");
        driver.step("tap:制造业");
        driver.step("click:tv_identity_confirm");
        // Picking 互联网 and 制造业 must save exactly "1" and "3", in that order, for this device's
        // IMEI.
        assertEquals(List.of("1", "3"), Identities.savedFor(AppDriver.server(), HardwareConfigManager.getInstance().getImei(true)));
        assertEquals("com.belvodex.ths.YSActivity", driver.top().getClass().getName());
        assertFalse(SharedPrefsUtils.getBoolean("is_first", true));
        // With no signed-in user, the start stores a generated id that begins with "Tmp_".
        assertTrue(SharedPrefsUtils.getString("user_id", "").startsWith("Tmp_"));
        // the route tables are registered: the network service resolves by its path
        assertNotNull(ProviderLookup.getProviderByPath("/network/network_service"));
    }
}
